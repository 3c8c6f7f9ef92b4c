package renveRex.feaInitialize.caerhog3u;

import crypto.StringDecoder;

/**
 * Watches for timeouts and handles them.
 */
final class CleanupThread extends Thread {
    CleanupThread() {
        super(StringDecoder.decodeWithByte(new byte[]{},
                (byte) 133,
                new byte[]{}));
        setDaemon(true);
    }

    @Override
    public void run() {
        for (; ; ) {
            try {
                AsyncTimeout timedOut;
                synchronized (AsyncTimeout.class) {
                    timedOut = AsyncTimeout.awaitTimeout();

                    // Didn't find a node to interrupt. Try again.
                    if (timedOut == null) continue;

                    // The queue is completely empty. Let this thread exit.
                    if (timedOut == AsyncTimeout.head) {
                        AsyncTimeout.head = null;
                        return;
                    }
                }

                // Notify the timed out node.
                timedOut.timedOut();
            } catch (InterruptedException ignored) {
            }
        }
    }
}
