/*
 * Wraps HTTP calls in static helpers. Most of them use one shared OkHttp client, either blocking
 * through execute or queued through enqueue with a callback object built around a
 * ResponseListener. The blocking helpers other than execute2 throw IOException when the response
 * is not successful. uploadFile and postRaw open an HttpURLConnection directly, write the body by
 * hand, catch any Exception and return whatever text they had gathered. Header names, media types,
 * separators and error texts all come from StringDecoder calls, and no call order is required
 * between the helpers.
 */
package garbeMex.natHand.http.client;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {


	/**
	 * Tag passed to FileLogger.error when uploadFile or postRaw logs a caught exception or a
	 * failed close.
	 */
	private static final String logTag = StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54);

	/**
	 * Charset name used to decode reply text in post2 and get, and sent as a request property
	 * value in uploadFile; postRaw's parameter of the same name shadows it.
	 */
	private static final String charset = StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54);

	// shared client for all OkHttp requests
	private static final OkHttpClient client = new OkHttpClient();

	/**
	 * Sends json as a blocking POST with a decoded media type and one extra header, and returns
	 * the body text. A 500 reply, for example, throws IOException whose message ends with the
	 * Response's string form, so a failed call never returns a body.
	 */
	public static String post2(String url,String json) throws IOException {
		RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54)), json);
		Request request = new Request.Builder()
				.url(url)
				.header(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54), StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}))
				.post(body)
				.build();
		Response response = client.newCall(request).execute();
		if (!response.isSuccessful()) {
			throw new IOException(StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}) + response);
		}
		// The body is read as text, turned back into bytes with the platform default charset, and
		// decoded again with the charset field.
		byte[] bytes = response.body().string().getBytes();
		return new String(bytes,charset);
	}

	/**
	 * Fetches url joined to parma by a decoded separator and streams the body into the file at
	 * path, replacing any existing file. Every failure is reported by throwing, so the method only
	 * ever returns true.
	 */
	public static boolean downloadFile(String url,String parma,String path) throws IOException {
		String newURL = url  + StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54) + parma;
		Request request = new Request.Builder().url(newURL).build();
		Response response = client.newCall(request).execute();
		if (!response.isSuccessful()) {
			throw new IOException(StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}) + response);
		}
		// Replies whose lowercased content type contains either decoded marker are refused before
		// the output file is opened, so such a reply leaves path untouched.
		String typeStr = response.body().contentType().toString().toLowerCase();
		if(typeStr.contains(StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{})) ||
				typeStr.contains(StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}))){
			throw new IOException(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54) + newURL);
		}
		// Try-with-resources closes both streams even if a read or write fails midway, but a
		// partly written file stays on disk.
		try (InputStream is = response.body().byteStream();
				FileOutputStream fos = new FileOutputStream(path)) {
			byte[] buffer = new byte[2048 ] ;
			int len = 0 ;

			// Copies up to 2048 bytes at a time; read returns -1 at end of stream, which ends the
			// loop.
			while ( (len = is.read( buffer, 0, buffer.length ))>0) {
				fos.write( buffer , 0 , len ) ;
			}
		}

		return true;
	}

	/**
	 * Queues a plain GET and returns at once; the listener is reached only through
	 * ResponseCallbackSecondary, on an OkHttp background thread rather than the caller's.
	 */
	public static void getAsync(String url,final ResponseListener responseLis) throws IOException {
		Request request = new Request.Builder().url(url).build();
		client.newCall(request).enqueue(new ResponseCallbackSecondary(responseLis));
	}

	/**
	 * Queues a caller-built request with the caller's own Callback on the shared client, so it
	 * shares that client's connection pool and dispatcher with the other helpers.
	 */
	public static void enqueue2(Request request, Callback responseCallback){
		client.newCall(request).enqueue(responseCallback);
	}


	/**
	 * Posts one file as a boundary-delimited body. A decoded prefix plus BOUNDARY opens the part,
	 * then come a header line carrying the file name and a second decoded line, then a blank line,
	 * then the raw file bytes. Prefix, boundary and prefix again close the body, and BOUNDARY is
	 * also appended to one request property value. The reply lines are returned joined; on any
	 * Exception the text gathered so far is returned, often "".
	 */
	public static String uploadFile(String actionUrl, File fileDatas) {
		String result="";
		String PREFIX = StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{});
		String BOUNDARY = StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}); // 定义数据分隔线
		String LINEND = "\r\n";
		OutputStream out = null;
		FileInputStream fStream = null;
		DataInputStream dStream = null;
		BufferedReader reader = null; // 定义BufferedReader输入流来读取URL的响应
		try {
			URL url = new URL(actionUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54));
			/* 允许Input、Output，不使用Cache */
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setConnectTimeout(5000);
			conn.setRequestProperty(StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}),StringDecoder.decodeKeyFirst((byte) -54,new byte[]{},new byte[]{}));
			conn.setRequestProperty(StringDecoder.decodeKeyFirst((byte) -54,new byte[]{},new byte[]{}), charset);
			conn.setRequestProperty(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54),
					StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54) + BOUNDARY);
			/* 设置DataOutputStream */
			DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
			out = ds;
			StringBuffer sb = new StringBuffer();
			sb.append(PREFIX);
			sb.append(BOUNDARY);
			sb.append(LINEND);
			sb.append(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54) + fileDatas.getName()+ StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54));
			sb.append(LINEND);
			sb.append(StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}));
			sb.append(LINEND);
			sb.append(LINEND);

			// The header block is encoded with a decoded charset name, while the file bytes that
			// follow go out unchanged.
			ds.write(sb.toString().getBytes(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54)));
			fStream = new FileInputStream(fileDatas);

			dStream = new DataInputStream(fStream);
			int bufferSize = 8192;
			byte[] buffer = new byte[bufferSize];
			int length = -1;
			// Copies the file in 8192-byte chunks until read returns -1; an empty file yields a
			// part with nothing between the blank line and the closing boundary.
			while ((length = dStream.read(buffer)) != -1) {
				ds.write(buffer, 0, length);
			}

			ds.write((LINEND + PREFIX + BOUNDARY + PREFIX + LINEND).getBytes(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54)));
			ds.flush();
			// getInputStream waits for the server reply; a status of 400 or above makes it throw
			// IOException, which lands in the catch below and leaves result empty.
			reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line = null;
			// Lines are concatenated with their line breaks dropped, so a reply of "ok\ndone"
			// becomes "okdone".
			while ((line = reader.readLine()) != null) {
				result += line;
			}
			byte[] bytes = result.getBytes();
			result = new String(bytes,StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54));
		} catch (Exception e) {
			System.out.println(StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}) + e);
			FileLogger.error(logTag,e.getMessage());
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (dStream != null) {
					dStream.close();
				}
				if (fStream != null) {
					fStream.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				FileLogger.error(logTag,e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Blocking GET of url joined to parama by a decoded separator, with the same success check and
	 * re-decoding of the body text as post2.
	 */
	public static String get(String url,String parama) throws IOException {
		String newURL = url  + StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54) + parama;
		Request request = new Request.Builder().url(newURL).build();
		Response response = client.newCall(request).execute();
		if (!response.isSuccessful()) {
			throw new IOException(StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}) + response);
		}
		byte[] bytes = response.body().string().getBytes();
		return new String(bytes,charset);
	}

	/**
	 * Returns the raw Response without checking its status; the caller owns it and must close it,
	 * or its body, to release the connection.
	 */
	public static Response execute2(Request request) throws IOException {
		return client.newCall(request).execute();
	}

	/**
	 * Builds the form from every map entry in the map's iteration order, so a HashMap gives no
	 * fixed field order; an empty map sends an empty form.
	 */
	public static void postFormAsync(String url, Map<String, String> postParams, ResponseListener responseLis) throws IOException {
		FormBody.Builder formBodyBuilder = new FormBody.Builder();
		for (String key: postParams.keySet()){
			formBodyBuilder.add(key, postParams.get(key));
		}
		FormBody formBody = formBodyBuilder.build();
		Request request = new Request.Builder()
				.url(url)
				.header(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54), StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}))
				.post(formBody)
				.build();
		// The listener is wrapped in ResponseCallbackQuaternary, and this method returns before
		// the request finishes.
		client.newCall(request).enqueue(new ResponseCallbackQuaternary(responseLis));
	}

	/**
	 * Fire-and-forget: the response goes only to DefaultCallback, and nothing reaches the caller.
	 */
	public static void enqueueQuietly(Request request){
		client.newCall(request).enqueue(new DefaultCallback());
	}

	/**
	 * Builds the same joined URL as get but queues the request, wrapping the listener in
	 * ResponseCallbackTertiary.
	 */
	public static void getAsyncWithParams(String url,String parama,final ResponseListener responseLis) throws IOException {
		String newURL = url  + StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54) + parama;
		Request request = new Request.Builder().url(newURL).build();
		client.newCall(request).enqueue(new ResponseCallbackTertiary(responseLis));
	}

	/**
	 * Queued form of post2, with body and header built the same way, reporting through
	 * ResponseCallbackPrimary.
	 */
	public static void postAsync(String url,String json, final ResponseListener responseLis) throws IOException {
		RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54)), json);
		Request request = new Request.Builder()
				.url(url)
				.header(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54), StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}))
				.post(body)
				.build();
		client.newCall(request).enqueue(new ResponseCallbackPrimary(responseLis));
	}

	/**
	 * Posts param encoded with the caller's charset, putting contentType and cookie as values of
	 * two decoded request properties. The reply lines are joined without breaks and decoded again
	 * with that charset. Like uploadFile, it catches any Exception and returns the text gathered
	 * so far, usually "".
	 */
	public static String postRaw(String url, String param,String charset,String contentType,String cookie) {
		PrintWriter out = null;
		BufferedReader in = null;
		String result = "";
		try {
			URL realUrl = new URL(url);
			// 打开和URL之间的连接
			HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
			// 设置通用的请求属性
			conn.setRequestMethod(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54)); //设置请求方式
			conn.setConnectTimeout(5000);//连接超时 单位毫秒
			conn.setRequestProperty(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54), StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}));
			conn.setRequestProperty(StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}), StringDecoder.decodeKeyFirst((byte) -54,new byte[]{},new byte[]{}));
			conn.setRequestProperty (StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}));
			// setRequestProperty replaces an earlier value under the same key, so where two calls
			// here produce the same decoded name, the later value is the one sent.
			conn.setRequestProperty(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54), StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54));
			conn.setRequestProperty(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54), contentType);
			conn.setRequestProperty(StringDecoder.decodeKeyFirst((byte) -54,new byte[]{},new byte[]{}), cookie);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			// 获取URLConnection对象对应的输出流
			out = new PrintWriter(new OutputStreamWriter(conn.getOutputStream(),charset));
			// 发送请求参数
			out.write(param);
			// flush输出流的缓冲
			out.flush();
			// 定义BufferedReader输入流来读取URL的响应
			in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line;
			while ((line = in.readLine()) != null) {
				result += line;
			}
			byte[] bytes = result.getBytes();
			// An unsupported charset name throws, either when the writer is built or here, and the
			// catch then returns the text gathered so far.
			result = new String(bytes,charset);
		} catch (Exception e) {
			System.out.println(StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}) + e);
			FileLogger.error(logTag,e.getMessage());
		}
		// 使用finally块来关闭输出流、输入流
		finally{
			try{
				if(out!=null){
					out.close();
				}
				if(in!=null){
					in.close();
				}
			}
			catch(IOException ex){
				FileLogger.error(logTag,ex.getMessage());
			}
		}
		return result;

	}

	/**
	 * With a null or empty charsetStr, OkHttp's string() takes the charset from the reply's
	 * content type and falls back to UTF-8. Otherwise the raw bytes are decoded with charsetStr,
	 * for example "GBK" for a server that sends GBK without declaring it. An unsupported name
	 * throws UnsupportedEncodingException, which is an IOException.
	 */
	public static String getWithCharset(String url,String parma,String charsetStr) throws IOException {
		String newURL = url  + StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54) + parma;
		Request request = new Request.Builder().url(newURL).build();
		Response response = client.newCall(request).execute();
		if (!response.isSuccessful()) {
			throw new IOException(StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}) + response);
		}
		if(charsetStr==null || charsetStr.equals("")){
			return response.body().string();
		}
		byte[] bytes = response.body().bytes();
		return new String(bytes,charsetStr);
	}

	/**
	 * POST counterpart of getWithCharset, with the body and header built as in post2 and the same
	 * charset choice applied to the reply.
	 */
	public static String postWithCharset(String url, String json,String charsetStr) throws IOException {
		RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54)), json);
		Request request = new Request.Builder()
				.url(url)
				.header(StringDecoder.decodeKeyLast(new byte[]{},new byte[]{},(byte) -54), StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}))
				.post(body)
				.build();
		Response response = client.newCall(request).execute();
		if (!response.isSuccessful()) {
			throw new IOException(StringDecoder.decodeKeyMiddle(new byte[]{},(byte) -54, new byte[]{}) + response);
		}
		if(charsetStr==null || charsetStr.equals("")){
			return response.body().string();
		}
		byte[] bytes = response.body().bytes();
		return new String(bytes,charsetStr);
	}
}
