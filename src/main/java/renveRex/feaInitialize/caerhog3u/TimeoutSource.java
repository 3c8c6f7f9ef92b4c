/*
 * Wraps a Source so each read runs between timeout.enter() and timeout.exit(...), turning
 * IOExceptions into newTimeoutException results. close forwards to the wrapped source and also
 * calls exit.
 */
package renveRex.feaInitialize.caerhog3u;

import crypto.StringDecoder;

import java.io.IOException;

class TimeoutSource implements Source {
    final AsyncTimeout timeout;
    final Source source;

    TimeoutSource(AsyncTimeout timeout, Source source) {
        this.timeout = timeout;
        this.source = source;
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public long readTimed(Buffer sink, long byteCount) throws IOException {
        boolean throwOnTimeout = false;
        timeout.enter();
        try {
            // The wrapped source's result, including any end-of-stream value, is returned as is;
            // throwOnTimeout is set only after that call returns.
            long result = source.readTimed(sink, byteCount);
            throwOnTimeout = true;
            return result;
        } catch (IOException ioe) {
            throw timeout.newTimeoutException(ioe);
        } finally {
            timeout.exit(throwOnTimeout);
        }
    }

    @Override
    public void close() throws IOException {
        boolean throwOnTimeout = false;
        try {
            source.close();
            throwOnTimeout = true;
        } catch (IOException e) {
            throw timeout.newTimeoutException(e);
        } finally {
            // exit runs on every path, receiving true only when source.close() returned normally.
            timeout.exit(throwOnTimeout);
        }
    }

    @Override
    public String toString() {
        return StringDecoder.decodeWithByte(new byte[]{}, (byte) 117, new byte[]{}) + source + StringDecoder.decodeWithByte(new byte[]{}, (byte) 117, new byte[]{});
    }
}
