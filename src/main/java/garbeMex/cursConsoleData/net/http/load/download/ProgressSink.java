package garbeMex.cursConsoleData.net.http.load.download;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * 写入数据时累计已写入的字节数并回调进度
 */
class ProgressSink extends ForwardingSink {
	long startTime = 0, bytesWritten = 0;
	final ProgressRequestBody owner;

	ProgressSink(ProgressRequestBody requestBody, Sink sink) {
		super(sink);
		owner = requestBody;
	}

	@Override
	public void write(Buffer source, long byteCount) throws IOException {
		super.write(source, byteCount);
		if (startTime == 0)
			startTime = owner.contentLength();
		bytesWritten += byteCount;
		owner.listener.onBytes(bytesWritten, startTime);
	}
}
