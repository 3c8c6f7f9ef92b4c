package garbeMex.cursConsoleData.net.http.load.download;

import android.text.TextUtils;

import crypto.StringDecoder;

import garbeMex.cursConsoleData.net.http.HttpRequests;
import garbeMex.cursConsoleData.image.load.NetworkRequest;
import garbeMex.cursConsoleData.media.net.image.callback.ByteCountListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileDownloader extends BaseDownloader {

	private String cacheKey(NetworkRequest request) {
		return request.getUrl() + request.resolveCacheKey().hashCode();
	}

	@Override
	public void clearCache(NetworkRequest request) {
		HttpRequests.cancelByTag(cacheKey(request));
	}

	@Override
	public String download(NetworkRequest request, ByteCountListener listener) throws IOException {
		File f = new File(request.resolveCacheKey());
		// 构建文件上传所需的RequestBody对象
		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);
		// header
		Map<String, String> headers = request.getHeaders();
		if (headers != null && !headers.isEmpty()) {
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				builder.addFormDataPart(entry.getKey(), entry.getValue());
			}
		}
		// body
		String body = request.getBody();
		if (TextUtils.isEmpty(body)) {
			body = "";
		}
		builder.addPart(Headers.of(
				StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x1b),
				StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x1b) + f.getName()
						+ StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x1b))
				, RequestBody.create(MediaType.parse(body), f));
		// 执行请求
		MultipartBody requestBody = builder.build();
		ProgressRequestBody pbody = new ProgressRequestBody(requestBody, listener);
		Response response = HttpRequests.execute(
				new Request.Builder().tag((Object) cacheKey(request))
						.url(request.getContentType())
						.addHeader(StringDecoder.decode((byte) 27, new byte[]{}, new byte[]{}),
								request.getBody()).post(pbody).build());
		// 返回响应内容
		if (response == null) {
			throw new IOException(StringDecoder.decode(new byte[]{}, (byte) 0x1b, new byte[]{}));
		} else if (!response.isSuccessful()) {
			throw new IOException(response.toString());
		}
		return response.body().string();
	}

}
