package garbeMex.cursConsoleData.net.http.load.download;

import garbeMex.cursConsoleData.media.net.image.callback.ByteCountListener;

import java.io.IOException;

import renveRex.feaInitialize.caerhog3u.d5yrtclcqp;
import renveRex.feaInitialize.caerhog3u.ke1omc;
import renveRex.feaInitialize.caerhog3u.t7mfus;
import renveRex.feaInitialize.xhmk3rp.qdanpmh5;
import renveRex.feaInitialize.xhmk3rp.znqkyaz;

/**
 * 包装请求体，写入时通过listener回调上传进度
 */
public class ProgressRequestBody extends znqkyaz {

	final ByteCountListener listener;

	private final znqkyaz delegate;
	private d5yrtclcqp bufferedSink;

	public ProgressRequestBody(znqkyaz delegate, ByteCountListener listener) {
		this.delegate = delegate;
		this.listener = listener;
	}

	private t7mfus wrapSink(t7mfus sink) {
		return new ProgressSink(this, sink);
	}

	@Override
	public qdanpmh5 tkkyhb() {
		return delegate.tkkyhb();
	}

	@Override
	public long onysz9gm() throws IOException {
		return delegate.onysz9gm();
	}

	@Override
	public void pvmjn8yws3(d5yrtclcqp sink) throws IOException {
		if (bufferedSink == null) {
			bufferedSink = ke1omc.U1WtQ(wrapSink(sink));
		}
		delegate.pvmjn8yws3(bufferedSink);
		bufferedSink.flush();
	}
}
