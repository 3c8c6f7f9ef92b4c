/*
 * Static wrappers over one shared OkHttpClient, plus plain HttpURLConnection for the upload and
 * header-signed post methods. The synchronous OkHttp methods build a Request, execute it, turn any
 * non-2xx status into an IOException, and then either return the body as text or write it to a
 * file. The asynchronous methods enqueue the call and hand the outcome to a callback wrapper built
 * around the caller's DownloadCallback, or to a DefaultCallback. The two HttpURLConnection methods
 * catch every Exception, log it through LogUtil, and return whatever text was read, often an empty
 * string. Header names, media types, separators and messages are all produced by StringDecoder.
 */
package garbeMex.natHand.http;

import garbeMex.natHand.logging.LogUtil;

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

import garbeMex.natHand.http.client.DefaultCallback;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpHelper {
	/**
	 * Tag passed to LogUtil; it is decoded once when the class loads.
	 */
	private static final String logTag = StringDecoder.decode((byte) 23,
			new byte[] {}, new byte[] {});
	/**
	 * Charset name used by getString, postString and uploadFile to rebuild response text;
	 * uploadFile also sends it as a request property value.
	 */
	private static final String charset = StringDecoder.decode((byte) 23, new byte[] {}, new byte[] {});
	/**
	 * A single client serves every OkHttp-based method, so all calls share its connection pool and
	 * dispatcher threads.
	 */
	private final static OkHttpClient client = new OkHttpClient();

	/**
	 * 通过get方式请求
	 */
	public static String getString(String url, String par) throws IOException {
		// The URL is built by plain concatenation of url, a decoded separator and par, with no
		// escaping, so par must already be URL-encoded.
		String newURL = url + StringDecoder.unmask(new byte[] {}, (byte) 23, new byte[] {}) + par;

		Request request = new Request.Builder().url(newURL).build();

		// execute() blocks the calling thread until the response arrives or the call fails with an
		// IOException.
		Response response = client.newCall(request).execute();

		// Any status outside 200–299 becomes an IOException carrying the Response's toString, so
		// the caller never sees the error body.
		if (!response.isSuccessful()) {
			throw new IOException(StringDecoder.decode((byte) 23, new byte[] {}, new byte[] {}) + response);
		}

		// string() reads the whole body into memory and consumes it, so the body cannot be read
		// again.
		byte[] bs = response.body().string().getBytes();
		return new String(bs, HttpHelper.charset);
	}

	/**
	 * 通过post提交字符串
	 */
	public static String postString(String url, String content) throws IOException {
		// The media type is decoded at call time; OkHttp encodes content with that type's charset
		// parameter, or UTF-8 if it has none.
		RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decrypt(new byte[] {},
				new byte[] {}, (byte) 23)), content);

		// header() replaces any earlier value under the same name, so exactly one such header is
		// sent.
		Request request = new Request.Builder().url(url).header(StringDecoder.decrypt(new byte[] {}, 
				new byte[] {}, (byte) 23),
				StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23)).post(body).build();

		Response response = client.newCall(request).execute();
		if (!response.isSuccessful()) {
			throw new IOException(StringDecoder.decode((byte) 23, new byte[] {}, new byte[] {}) + response);
		}

		byte[] bs = response.body().string().getBytes();
		return new String(bs, HttpHelper.charset);
	}

	/**
	 * 下载文件
	 */
	public static boolean downloadFile(String url, String pars, String dir) throws IOException {
		// The URL is joined the same way as in getString.
		String newURL = url + StringDecoder.unmask(new byte[] {}, (byte) 23, new byte[] {}) + pars;

		Request request = new Request.Builder().url(newURL).build();

		Response response = client.newCall(request).execute();

		if (!response.isSuccessful()) {
			throw new IOException(StringDecoder.decode((byte) 23, new byte[] {}, new byte[] {}) + response);
		}

		// The lower-cased Content-Type is checked against two decoded substrings, and a match
		// counts as a failed download: an IOException naming the URL is thrown before any file is
		// opened.
		if (response.body().contentType().toString().toLowerCase().contains(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23))
				|| response.body().contentType().toString().toLowerCase().contains(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23))) {
			throw new IOException(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23) + newURL);
		}

		// dir is the full path of the output file, which is created or truncated;
		// try-with-resources closes both streams even if a read or write throws.
		try (InputStream is = response.body().byteStream();
				FileOutputStream fout = new FileOutputStream(dir)) {
			int k = -1;
			byte[] cRead = new byte[2048];
			// The body is copied in 2048-byte chunks until read stops returning data at end of
			// stream.
			while ((k = is.read(cRead, 0, 2048)) > 0)
				fout.write(cRead, 0, k);
		}

		// Every normal exit returns true, so failures show up only as IOException.
		return true;
	}

	/**
	 * 非阻塞方法get
	 */
	public static void getAsync(String url, DownloadCallback callback) throws IOException {
		// url is used exactly as given, with nothing appended.
		Request request = new Request.Builder().url(url).build();

		// ListenerCallback adapts OkHttp's Callback to the caller's DownloadCallback. enqueue
		// returns at once, and the callback later runs on an OkHttp dispatcher thread.
		ListenerCallback l = new ListenerCallback(callback);

		client.newCall(request).enqueue(l);
	}

	/**
	 * Runs a caller-built Request on the shared client with a raw OkHttp Callback.
	 */
	public static void enqueue2(Request request, Callback callback) {
		client.newCall(request).enqueue(callback);
	}

	/**
	 * 上传文件，同步方式
	 */
	public static String uploadFile(String urlString, File uFile) {
		// result stays empty if anything fails, because the catch only logs.
		String result = "";
		String end = "\r\n";
		// The same BOUNDARY must appear in the content-type header and in every delimiter line, or
		// the server cannot split the multipart body.
		String twoHyphens = StringDecoder.unmask(new byte[] {}, (byte) 23, new byte[] {});
		String BOUNDARY = StringDecoder.decode((byte) 23, new byte[] {}, new byte[] {});

		OutputStream os = null;
		FileInputStream mFileInputStream = null;
		DataInputStream in = null;
		BufferedReader reader = null;

		try {
			URL url = new URL(urlString);
			HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();
			httpUrlConnection.setRequestMethod(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23));
			httpUrlConnection.setDoOutput(true);
			httpUrlConnection.setDoInput(true);
			httpUrlConnection.setUseCaches(false);
			// Only the connect timeout is set: 5 * 1000 ms, which is 5 seconds. No read timeout is
			// set here.
			httpUrlConnection.setConnectTimeout(5 * 1000);
			httpUrlConnection.setRequestProperty(StringDecoder.unmask(new byte[] {}, (byte) 23, new byte[] {}), StringDecoder.decode((byte) 23,
					new byte[] {}, new byte[] {}));
			httpUrlConnection.setRequestProperty(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23),charset);
			httpUrlConnection.setRequestProperty(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23), 
					StringDecoder.unmask(new byte[] {}, (byte) 23, new byte[] {}) + BOUNDARY);
			
			// Asking for the output stream connects, so every setRequestProperty call has to come
			// before this line.
			os = new DataOutputStream(httpUrlConnection.getOutputStream());
			// The part header is a delimiter line, a line carrying the file name between two
			// decoded pieces, another decoded line, and then a blank line before the file bytes.
			StringBuilder sb = new StringBuilder();
			sb.append(twoHyphens);
			sb.append(BOUNDARY);
			sb.append(end);
			String connstr = StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23);
			sb.append(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23)).append(uFile.getName()).append(connstr).append(end);
			sb.append(StringDecoder.unmask(new byte[] {}, (byte) 23, new byte[] {})).append(end).append(end);
			os.write(sb.toString().getBytes(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23)));
			
			mFileInputStream = new FileInputStream(uFile);
			in = new DataInputStream(mFileInputStream);
			int bytes = 0;
			byte[] bufferOut = new byte[8192];
			// The file is copied in 8192-byte blocks until read returns -1.
			while ((bytes = in.read(bufferOut)) != -1) {
				os.write(bufferOut, 0, bytes);
			}
			// The closing delimiter is CRLF, prefix, BOUNDARY, prefix again, then CRLF; the
			// trailing prefix marks the end of the multipart body.
			os.write((end + twoHyphens + BOUNDARY + twoHyphens + end).getBytes(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23)));
			os.flush();

			// getInputStream waits for the response and throws for error statuses; that sends
			// control to the catch with result still empty.
			reader = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream()));
			String line = null;
			// readLine drops line terminators, so the lines of a multi-line response are joined
			// with no separator.
			while ((line = reader.readLine()) != null) {
				result += line;
			}
			byte[] bsgb = result.getBytes();
			result = new String(bsgb, StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23));
		} catch (Exception e) {
			System.out.println(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23) + e);
			LogUtil.error(logTag, e.getMessage());
		} finally {
			try {
				// The output stream is closed first, then the file readers, then the response
				// reader.
				if (os != null) {
					os.close();
				}
				if (in != null) {
					in.close();
				}
				if (mFileInputStream != null) {
					mFileInputStream.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				LogUtil.error(logTag, e.getMessage());
			}
		}
		return result;
	}

	/**
	 * 普通的默认的http表单form提交，异步方式
	 */
	public static void postFormAsync(String url, Map<String, String> formParMap, DownloadCallback callback) throws IOException {
		FormBody.Builder builder = new FormBody.Builder();
		// Each map entry becomes one form field, added in the map's iteration order.
		for (String key : formParMap.keySet())
			builder.add(key, formParMap.get(key));

		FormBody body = builder.build();

		Request request = new Request.Builder().url(url).header(StringDecoder.decrypt(new byte[] {}, 
				new byte[] {}, (byte) 23),
				StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23)).post(body).build();

		// FormCallback wraps the caller's callback, and the method returns before the request is
		// sent.
		FormCallback l = new FormCallback(callback);

		client.newCall(request).enqueue(l);
	}

	/**
	 * 使用默认回调异步执行请求
	 */
	public static void enqueueDefault(Request request) {
		// A new DefaultCallback is created for each call, and the caller receives no result.
		client.newCall(request).enqueue(new DefaultCallback());
	}

	public static void getAsyncWithParam(String url, String par, DownloadCallback callback) throws IOException {
		// The query is joined as in getString, and ParamCallback receives the outcome.
		String newURL = url + StringDecoder.unmask(new byte[] {}, (byte) 23, new byte[] {}) + par;
		Request request = new Request.Builder().url(newURL).build();
		ParamCallback l = new ParamCallback(callback);
		client.newCall(request).enqueue(l);
	}

	/**
	 * 以post方式异步请求
	 */
	public static void postBodyAsync(String url, String content, DownloadCallback callback) throws IOException {
		RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decrypt(new byte[] {},
				new byte[] {}, (byte) 23)), content);
		Request request = new Request.Builder().url(url).header(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23),
				StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23)).post(body).build();
		// BodyCallback receives the outcome later on a dispatcher thread.
		BodyCallback l = new BodyCallback(callback);

		client.newCall(request).enqueue(l);
	}

	public static Response execute2(Request request) throws IOException {
		// The caller owns the returned Response and must close it; non-2xx statuses are returned
		// rather than thrown.
		return client.newCall(request).execute();
	}

	/**
	 * The charset parameter shadows the class field, so both the request body and the response
	 * text use the caller's value. appkey and sign are sent as request headers next to the fixed
	 * decoded ones.
	 */
	public static String postWithHeaders(String path, String param, String charset,
			String appkey, String sign) {
		String result = "";
		PrintWriter out = null;
		BufferedReader in = null;
		try {
			URL realUrl = new URL(path); // 打开和URL之间的连接
			HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
			conn.setRequestMethod(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23));
			conn.setConnectTimeout(5 * 1000);
			// Every header is set before getOutputStream, which opens the connection.
			conn.setRequestProperty(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23),
					StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23));
			conn.setRequestProperty(StringDecoder.unmask(new byte[] {}, (byte) 23, new byte[] {}),
					StringDecoder.decode((byte) 23, new byte[] {}, new byte[] {}));
			conn.setRequestProperty(StringDecoder.decode((byte) 23, new byte[] {}, new byte[] {}),
					StringDecoder.decode((byte) 23, new byte[] {}, new byte[] {}));
			conn.setRequestProperty(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23),
					StringDecoder.decode((byte) 23, new byte[] {}, new byte[] {}));
			conn.setRequestProperty(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23), appkey);
			conn.setRequestProperty(StringDecoder.unmask(new byte[] {}, (byte) 23, new byte[] {}), sign);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			out = new PrintWriter(new OutputStreamWriter(conn
					.getOutputStream(), charset));
			// param is written unchanged, so it must already be in the form the server expects.
			out.write(param);	
			out.flush();
			in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line = null;
			while ((line = in.readLine()) != null) {
				result += line;
			}
			// Lines are joined without separators, as in uploadFile, before being rebuilt with
			// charset.
			result = new String(result.getBytes(), charset);
		} catch (Exception e) {
			// On failure result holds whatever had been read so far, and the exception is only
			// printed and logged.
			System.out.println(StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23) + e);
			LogUtil.error(logTag, e.getMessage());
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				LogUtil.error(logTag, e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Works like getString, but the charset used to decode the response is chosen by the caller.
	 */
	public static String getStringCharset(String url, String par, String charset) throws IOException {
		String newURL = url + StringDecoder.unmask(new byte[] {}, (byte) 23, new byte[] {}) + par;

		Request request = new Request.Builder().url(newURL).build();

		Response response = client.newCall(request).execute();

		if (!response.isSuccessful()) {
			throw new IOException(StringDecoder.decode((byte) 23, new byte[] {}, new byte[] {}) + response);
		}

		// For a null or empty charset, OkHttp's string() takes the charset from Content-Type,
		// defaulting to UTF-8. Otherwise the raw bytes are decoded with charset, and an unknown
		// name throws UnsupportedEncodingException.
		if (charset == null || charset.equals(""))
			return response.body().string();

		byte[] stb = response.body().bytes();

		return new String(stb, charset);
	}

	/**
	 * Post counterpart of getStringCharset; the body and header are built the same way as in
	 * postString.
	 */
	public static String postStringCharset(String url, String content, String charsetname) throws IOException {
		RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decrypt(new byte[] {},
				new byte[] {}, (byte) 23)), content);

		Request request = new Request.Builder().url(url).header(StringDecoder.decrypt(new byte[] {}, 
				new byte[] {}, (byte) 23),
				StringDecoder.decrypt(new byte[] {}, new byte[] {}, (byte) 23)).post(body).build();

		Response response = client.newCall(request).execute();
		if (!response.isSuccessful()) {
			throw new IOException(StringDecoder.decode((byte) 23, new byte[] {}, new byte[] {}) + response);
		}

		// The charset is chosen the same way as in getStringCharset.
		if (charsetname == null || charsetname.equals(""))
			return response.body().string();

		byte[] stb = response.body().bytes();

		return new String(stb, charsetname);
	}
}
