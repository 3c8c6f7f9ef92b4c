/*
 * Adapts a RealSink to java.io.OutputStream. Writes append to the sink's buffer and then call
 * emitCompleteSegments, while flush and close forward to the sink itself.
 */
package renveRex.feaInitialize.caerhog3u;

import crypto.StringDecoder;

import java.io.IOException;
import java.io.OutputStream;

class SinkOutputStream extends OutputStream {
    final RealSink sink;

    SinkOutputStream(RealSink sink) {
        this.sink = sink;
    }

    @Override
    public void close() throws IOException {
        sink.close();
    }

    @Override
    public void flush() throws IOException {
        // Flushing after the sink has closed is skipped quietly instead of throwing, so a late
        // flush is a no-op.
        if (!sink.closed) sink.flush();
    }

    @Override
    public String toString() {
        return sink + StringDecoder.decodeWithRandom((byte) -32,
                new byte[]{},
                new byte[]{});
    }

    @Override
    public void write(int b) throws IOException {
        // The closed check comes first, so no byte is added to the buffer of a closed sink.
        if (sink.closed) throw new IOException(StringDecoder.decodeWithByte(new byte[]{}, (byte) -32,
                new byte[]{}));
        // The int is narrowed to its low eight bits, as OutputStream.write(int) requires; 0x1FF is
        // written as 0xFF.
        sink.buffer.writeByte((byte) b);
        sink.emitCompleteSegments();
    }

    @Override
    public void write(byte[] data, int offset, int byteCount) throws IOException {
        if (sink.closed) throw new IOException(StringDecoder.decodeWithByte(new byte[]{}, (byte) -32,
                new byte[]{}));
        sink.buffer.write(data, offset, byteCount);
        sink.emitCompleteSegments();
    }
}
