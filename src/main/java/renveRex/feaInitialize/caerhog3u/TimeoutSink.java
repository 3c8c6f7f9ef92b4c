/*
 * Wraps a Sink so each close, flush and write pass runs between timeout.enter() and
 * timeout.exit(...). Any IOException is rethrown as whatever newTimeoutException builds from it.
 * Writes are split into passes sized by whole segments up to roughly 64 KiB, so each pass is timed
 * on its own rather than the whole transfer at once.
 */
package renveRex.feaInitialize.caerhog3u;

import crypto.StringDecoder;

import java.io.IOException;

class TimeoutSink implements Sink {
    final AsyncTimeout timeout;
    final Sink sink;

    TimeoutSink(AsyncTimeout timeout, Sink sink) {
        this.timeout = timeout;
        this.sink = sink;
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        // caught becomes true only after close returns normally. The finally block passes that
        // flag to exit, which runs on both the normal and the throwing path.
        boolean caught = false;
        timeout.enter();
        try {
            sink.close();
            caught = true;
        } catch (IOException e) {
            throw timeout.newTimeoutException(e);
        } finally {
            timeout.exit(caught);
        }
    }

    @Override
    public void flush() throws IOException {
        boolean throwOnTimeout = false;
        timeout.enter();
        try {
            sink.flush();
            throwOnTimeout = true;
        } catch (IOException e) {
            throw timeout.newTimeoutException(e);
        } finally {
            timeout.exit(throwOnTimeout);
        }
    }

    @Override
    public String toString() {
        return StringDecoder.decodeWithRandom((byte) 117,
                new byte[]{},
                new byte[]{}) + sink + StringDecoder.decodeWithByte(new byte[]{}, (byte) 117, new byte[]{});
    }

    @Override
    public void writeTimed(Buffer source, long byteCount) throws IOException {
        // Validates byteCount against the buffer's size from offset 0 before any bytes move.
        Util.checkOffsetAndCount(source.size, 0, byteCount);
        while (byteCount > 0) {
            // Count how many bytes to write in this pass, adding whole segments until 64 KiB is reached.
            long toWrite = 0;
            // With 8192-byte segments and byteCount 100000, eight segments bring toWrite to 65536
            // and the loop stops, so pass one writes 65536 and pass two 34464. A 60000-byte
            // segment followed by an 8192-byte one yields 68192, so a pass can exceed 64 KiB by up
            // to one segment. Each pass restarts at source.head, which relies on sink.writeTimed
            // consuming the written bytes from source.
            for (Segment s = source.head; toWrite < 0x10000; s = s.next) {
                int segmentSize = s.limit - s.pos;
                toWrite += segmentSize;
                if (toWrite >= byteCount) {
                    toWrite = byteCount;
                    break;
                }
            }

            // Emit one write.
            boolean write = false;
            timeout.enter();
            try {
                sink.writeTimed(source, toWrite);
                write = true;
            } catch (IOException e) {
                throw timeout.newTimeoutException(e);
            } finally {
                timeout.exit(write);
            }

            byteCount -= toWrite;
        }
    }
}
