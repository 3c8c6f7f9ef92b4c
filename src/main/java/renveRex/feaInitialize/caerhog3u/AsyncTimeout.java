/*
 * Tracks I/O timeouts by keeping every entered AsyncTimeout in one linked queue, which hangs off a
 * static head sentinel and is sorted by the time left before each node fires. enter works out a
 * node's fire time and inserts it through schedule. exit takes the node out through remove and
 * reports whether awaitTimeout had already dequeued it as expired. schedule, remove and the waits
 * in awaitTimeout all synchronize on the class object, so the queue is shared state guarded by
 * that lock. A node must be exited before it can be entered again.
 */
package renveRex.feaInitialize.caerhog3u;

import crypto.StringDecoder;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public class AsyncTimeout extends Timeout {
    private static final int BUFFER_SIZE = 65536;
    @Nullable
    static AsyncTimeout head;
    /**
     * An empty queue is waited on for this long; the nanosecond copy lets awaitTimeout tell a full
     * idle wait from an early wakeup.
     */
    private static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    private static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
    /**
     * Set by enter only when something was scheduled and cleared by exit, so a second enter
     * without exit is caught.
     */
    private boolean inQueue;
    @Nullable
    private AsyncTimeout next;
    /**
     * Absolute System.nanoTime value at which this node fires, set by schedule.
     */
    private long timeoutAt;

    /**
     * Removes and returns the node at the head of the queue once its timeout has passed.
     * Returns the head sentinel when the queue stayed empty for the whole idle period,
     * or null after waiting. Must be called while holding the class lock.
     */
    @Nullable
    static AsyncTimeout awaitTimeout() throws InterruptedException {
        AsyncTimeout node = head.next;
        if (node == null) {
            long startNanos = System.nanoTime();
            AsyncTimeout.class.wait(IDLE_TIMEOUT_MILLIS);
            // A node arriving, or a wait cut short by notify or a spurious wakeup, returns null so
            // the caller asks again; only a full idle period with nothing queued yields head.
            if (head.next != null || System.nanoTime() - startNanos < IDLE_TIMEOUT_NANOS) {
                return null;
            }
            return head;
        }
        long waitNanos = node.remainingNanos(System.nanoTime());
        if (waitNanos > 0) {
            // Example: 2,500,000 ns left becomes wait(2 ms, 500,000 ns).
            long waitMillis = waitNanos / 1000000;
            AsyncTimeout.class.wait(waitMillis, (int) (waitNanos - (1000000 * waitMillis)));
            // Null even after a full wait, because the front node may have been removed or
            // displaced by an earlier one in the meantime.
            return null;
        }
        // Once unlinked here, remove no longer finds the node, which is how exit learns it timed
        // out.
        head.next = node.next;
        node.next = null;
        return node;
    }

    private long remainingNanos(long now) {
        return this.timeoutAt - now;
    }

    /**
     * Returns false if enter never queued this node, otherwise true only when the node had already
     * left the queue as expired.
     */
    public final boolean exit() {
        if (!this.inQueue) {
            return false;
        }
        this.inQueue = false;
        return remove(this);
    }

    public final void enter() {
        if (this.inQueue) {
            throw new IllegalStateException(StringDecoder.decodeKeyMiddle(new byte[0], (byte) 105, new byte[0]));
        }
        // A timeout of 0 with no deadline leaves the node unqueued, so its exit returns false.
        long timeoutNanos = timeoutNanos();
        boolean hasDeadline = hasDeadline();
        if (timeoutNanos != 0 || hasDeadline) {
            this.inQueue = true;
            schedule(this, timeoutNanos, hasDeadline);
        }
    }

    /**
     * Empty hook for subclasses to override.
     */
    protected void timedOut() {
    }

    private static synchronized void schedule(AsyncTimeout node, long timeoutNanos, boolean hasDeadline) {
        long j;
        // The first schedule creates the sentinel and starts a TimeoutWatchdog, once.
        if (head == null) {
            head = new AsyncTimeout();
            new TimeoutWatchdog().start();
        }
        long now = System.nanoTime();
        // Example: now 1000, timeout 500 and deadline 1200 give min(500, 200) + 1000 = 1200, so
        // the sooner limit wins.
        if (timeoutNanos != 0 && hasDeadline) {
            node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - now) + now;
        } else {
            if (timeoutNanos != 0) {
                j = now + timeoutNanos;
            } else {
                // enter only schedules when one of the two is set, so this branch needs a
                // deadline.
                if (!hasDeadline) {
                    throw new AssertionError();
                }
                j = node.deadlineNanoTime();
            }
            node.timeoutAt = j;
        }
        // Keep the queue sorted by remaining time.
        long remainingNanos = node.remainingNanos(now);
        AsyncTimeout prev = head;
        // Using >= places a node after others with equal remaining time, so equal timeouts keep
        // insertion order.
        while (prev.next != null && remainingNanos >= prev.next.remainingNanos(now)) {
            prev = prev.next;
        }
        node.next = prev.next;
        prev.next = node;
        // Only a new front node changes how long awaitTimeout should sleep, so only then is the
        // waiter woken.
        if (prev == head) {
            AsyncTimeout.class.notify();
        }
    }

    /**
     * Hands back the caller's exception unchanged when nothing timed out, otherwise a timeout
     * exception with it as cause.
     */
    final IOException exitCause(IOException cause) throws IOException {
        if (!exit()) {
            return cause;
        }
        return newTimeoutException(cause);
    }

    /** Returns true if the node was no longer queued, meaning its timeout already fired. */
    private static synchronized boolean remove(AsyncTimeout node) {
        for (AsyncTimeout prev = head; prev != null; prev = prev.next) {
            if (prev.next == node) {
                prev.next = node.next;
                node.next = null;
                return false;
            }
        }
        return true;
    }

    /**
     * Wraps the given stream with a TimeoutSink bound to this timeout; source does the same with
     * TimeoutSource.
     */
    public final Sink sink(Sink sink) {
        return new TimeoutSink(this, sink);
    }

    public final StreamSource source(StreamSource source) {
        return new TimeoutSource(this, source);
    }

    final void throwIfReached(boolean throwOnTimeout) throws IOException {
        // exit runs whatever the flag says, so the node always leaves the queue; the throw needs
        // both an expiry and throwOnTimeout.
        if (exit() && throwOnTimeout) {
            throw newTimeoutException(null);
        }
    }

    /**
     * Subclasses may override this; the default is an InterruptedIOException, with the cause
     * attached only when non-null.
     */
    protected IOException newTimeoutException(@Nullable IOException cause) {
        InterruptedIOException ioe = new InterruptedIOException(StringDecoder.decodeKeyFirst((byte) 105, new byte[0], new byte[0]));
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }
}
