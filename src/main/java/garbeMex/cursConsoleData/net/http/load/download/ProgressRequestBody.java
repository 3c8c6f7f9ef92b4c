package garbeMex.cursConsoleData.net.http.load.download;

import garbeMex.cursConsoleData.media.net.image.callback.ByteCountListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * 包装请求体，写入时通过listener回调上传进度
 */
public class ProgressRequestBody extends RequestBody {

	final ByteCountListener listener;

	private final RequestBody delegate;
	private BufferedSink bufferedSink;

	public ProgressRequestBody(RequestBody delegate, ByteCountListener listener) {
		this.delegate = delegate;
		this.listener = listener;
	}

	private Sink wrapSink(Sink sink) {
		return new ProgressSink(this, sink);
	}

	@Override
	public MediaType contentType() {
		return delegate.contentType();
	}

	@Override
	public long contentLength() throws IOException {
		return delegate.contentLength();
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		if (bufferedSink == null) {
			bufferedSink = Okio.buffer(wrapSink(sink));
		}
		delegate.writeTo(bufferedSink);
		bufferedSink.flush();
	}
}
