package garbeMex.cursConsoleData.net.http.load.download;

import android.text.TextUtils;

import crypto.StringDecoder;

import garbeMex.cursConsoleData.net.http.HttpRequests;
import garbeMex.cursConsoleData.image.load.NetworkRequest;
import garbeMex.cursConsoleData.media.net.image.callback.ByteCountListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import renveRex.feaInitialize.xhmk3rp.b7yvuw5kq;
import renveRex.feaInitialize.xhmk3rp.kwpvqyj;
import renveRex.feaInitialize.xhmk3rp.lmyfp;
import renveRex.feaInitialize.xhmk3rp.pce31lnj;
import renveRex.feaInitialize.xhmk3rp.qdanpmh5;
import renveRex.feaInitialize.xhmk3rp.znqkyaz;
import renveRex.feaInitialize.xhmk3rp.zu9gii;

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
		b7yvuw5kq builder = new b7yvuw5kq();
		builder.U1WtQ(lmyfp.nmN0);
		// header
		Map<String, String> headers = request.getHeaders();
		if (headers != null && !headers.isEmpty()) {
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				builder.U1WtQ(entry.getKey(), entry.getValue());
			}
		}
		// body
		String body = request.getBody();
		if (TextUtils.isEmpty(body)) {
			body = "";
		}
		builder.U1WtQ(zu9gii.U1WtQ(
				StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x1b),
				StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x1b) + f.getName()
						+ StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x1b))
				, znqkyaz.U1WtQ(qdanpmh5.uEss(body), f));
		// 执行请求
		lmyfp requestBody = builder.U1WtQ();
		ProgressRequestBody pbody = new ProgressRequestBody(requestBody, listener);
		pce31lnj response = HttpRequests.execute(
				new kwpvqyj().U1WtQ((Object) cacheKey(request))
						.U1WtQ(request.getContentType())
						.U1WtQ(StringDecoder.decode((byte) 27, new byte[]{}, new byte[]{}),
								request.getBody()).U1WtQ(pbody).AiG8vpkPDbuZ_());
		// 返回响应内容
		if (response == null) {
			throw new IOException(StringDecoder.decode(new byte[]{}, (byte) 0x1b, new byte[]{}));
		} else if (!response.AiG8vpkPDbuZ_()) {
			throw new IOException(response.toString());
		}
		return response.Z7bHJb4n().feLh();
	}

}
