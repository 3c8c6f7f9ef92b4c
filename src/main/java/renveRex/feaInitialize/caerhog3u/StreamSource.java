package renveRex.feaInitialize.caerhog3u;

import java.io.Closeable;
import java.io.IOException;

/**
 * Supplies a stream of bytes.
 */
public interface StreamSource extends Closeable {
    
    /**
     * Returns the timeout for this source.
     */
    Timeout timeout();
    
    long read(Buffer sink, long byteCount) throws IOException;
    @Override
    void close() throws IOException;
    
}
