/*
 * Thread factory that names threads with a pool number taken once per factory plus a per-factory
 * thread counter, and gives each thread a fixed priority and non-daemon status.
 */
package garbeMex.cursConsoleData.image.load;

import crypto.StringDecoder;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared by all factories, so each new factory takes the next pool number, starting at 1.
     */
    private static final AtomicInteger POOL_SEQUENCE = new AtomicInteger(1);

    private AtomicInteger threadNumber = new AtomicInteger(1);

    private ThreadGroup group;

    private String namePrefix;

    private int priority;

    public NamedThreadFactory(int priority) {
        this.priority = priority;

        group = Thread.currentThread().getThreadGroup();

        namePrefix = StringDecoder.decodeByteStringXOR((byte) 72, new byte[]{}, new byte[]{}) + POOL_SEQUENCE.getAndIncrement() + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 72);
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement());
        t.setPriority(priority);
        // A new thread inherits daemon status from the thread creating it, so it is forced off
        // here.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        return t;
    }
}
