package renveRex.feaInitialize.caerhog3u;

import crypto.StringDecoder;

/**
 * Daemon thread that processes expired timeouts.
 */
final class TimeoutWatchdog extends Thread {
    
    TimeoutWatchdog() {
        super(StringDecoder.decodeTrailing(new byte[]{ },
                                    new byte[]{ }, (byte) 0x0A));
        setDaemon(true);
    }
    
    @Override public void run() {
        while (true) {
            try {
                AsyncTimeout timedOut;
                synchronized (AsyncTimeout.class) {
                    timedOut = AsyncTimeout.awaitTimeout();
                    
                    // Didn't find a node to interrupt. Try again.
                    if (timedOut == null) continue;
                    
                    // The queue is empty. Let this thread exit.
                    if (timedOut == AsyncTimeout.head) {
                        AsyncTimeout.head = null;
                        return;
                    }
                }
                
                // Notify the timed out node.
                timedOut.timedOut();
            } catch (InterruptedException ignored) { }
        }
    }
}
