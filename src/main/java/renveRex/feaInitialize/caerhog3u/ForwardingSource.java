/*
 * Passes every StreamSource call straight through to a wrapped delegate, so that subclasses
 * override only the calls they need to observe or change, such as read.
 */
package renveRex.feaInitialize.caerhog3u;

import crypto.StringDecoder;

import java.io.IOException;

public abstract class ForwardingSource implements StreamSource {
    private final StreamSource delegate;

    public ForwardingSource(StreamSource delegate) {
        // A null delegate fails here at construction rather than on first use.
        if (delegate == null) {
            throw new IllegalArgumentException(StringDecoder.decodeKeyFirst((byte) -64, new byte[0], new byte[0]));
        }
        this.delegate = delegate;
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public String toString() {
        // Puts the simple class name first, then the delegate's own text between two decoded
        // strings.
        return getClass().getSimpleName() + StringDecoder.decodeKeyMiddle(new byte[0], (byte) -64, new byte[0]) + this.delegate.toString() + StringDecoder.decodeKeyLast(new byte[0], new byte[0], (byte) -64);
    }

    public final StreamSource getDelegate() {
        return this.delegate;
    }
}
