/*
 * Adapts a BufferedSink to the OutputStream API: each write appends to the sink's buffer and then
 * calls emitCompleteSegments, while close and flush are delegated to the sink.
 */
package renveRex.feaInitialize.caerhog3u;

import crypto.StringDecoder;

import java.io.IOException;
import java.io.OutputStream;

class BufferOutputStream extends OutputStream {
    
    final BufferedSink buffer;
    
    BufferOutputStream(BufferedSink buffer) {
        this.buffer = buffer;
    }
    
    @Override public void close() throws IOException {
        buffer.close();
    }
    
    @Override public void flush() throws IOException {
        // Flushing once the sink is closed is silently skipped instead of failing.
        if (!buffer.closed) buffer.flush();
    }
    
    /**
     * The text is the sink's own string form followed by a suffix built by StringDecoder.
     */
    @Override public String toString() {
        return buffer + StringDecoder.decodeTrailing(new byte[]{ },
                                              new byte[]{ }, (byte) 0x40);
    }
    
    @Override public void write(int b) throws IOException {
        // Writing after close fails with an IOException before the buffer is touched.
        if (buffer.closed) throw new IOException(StringDecoder.decodeLeading((byte) 0x40,
                new byte[]{ },
                                                                      new byte[]{ }));
        // The int is narrowed to its low eight bits, so 0x1FF writes 0xFF.
        buffer.buffer.writeByte((byte) b);
        buffer.emitCompleteSegments();
    }
    
    @Override public void write(byte[] data, int offset, int byteCount)
            throws IOException {
        if (buffer.closed) {
            throw new IOException(StringDecoder.decodeLeading((byte) 0x40,
                    new byte[]{ },
                                                                       new byte[]{ }));
        }
        // The offset and byteCount are passed on unchecked here; emitCompleteSegments runs only
        // after the bytes are appended.
        buffer.buffer.write(data, offset, byteCount);
        buffer.emitCompleteSegments();
    }
    
}
