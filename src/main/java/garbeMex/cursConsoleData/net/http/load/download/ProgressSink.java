package garbeMex.cursConsoleData.net.http.load.download;

import java.io.IOException;

import renveRex.feaInitialize.caerhog3u.mgsri8iq;
import renveRex.feaInitialize.caerhog3u.t7mfus;
import renveRex.feaInitialize.caerhog3u.vigrh;

/**
 * 写入数据时累计已写入的字节数并回调进度
 */
class ProgressSink extends mgsri8iq {
	long startTime = 0, bytesWritten = 0;
	final ProgressRequestBody owner;

	ProgressSink(ProgressRequestBody requestBody, t7mfus sink) {
		super(sink);
		owner = requestBody;
	}

	@Override
	public void U1WtQ(vigrh source, long byteCount) throws IOException {
		super.U1WtQ(source, byteCount);
		if (startTime == 0)
			startTime = owner.onysz9gm();
		bytesWritten += byteCount;
		owner.listener.onBytes(bytesWritten, startTime);
	}
}
