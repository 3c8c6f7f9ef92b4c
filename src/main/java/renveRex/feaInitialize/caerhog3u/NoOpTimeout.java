package renveRex.feaInitialize.caerhog3u;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * A Timeout that ignores all settings; {@link #throwIfReached} does nothing.
 */
final class NoOpTimeout extends Timeout {
    
    @Override public Timeout timeout(long timeout) {
        return this;
    }
    
    @Override public Timeout timeout(long timeout, TimeUnit unit) {
        return this;     }
    
    @Override public void throwIfReached() throws IOException {
        // no-op
    }
}
