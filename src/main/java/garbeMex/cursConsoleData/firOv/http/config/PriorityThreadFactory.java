/*
 * Creates non-daemon threads with a fixed priority, in the thread group of the thread that built
 * the factory. Each name is a prefix plus a per-factory counter. The prefix carries a number from
 * a static counter that starts at 1, so every factory instance gets a different one.
 */
package garbeMex.cursConsoleData.firOv.http.config;

import crypto.StringDecoder;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class PriorityThreadFactory implements ThreadFactory {

    private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

    /**
     * Counts per instance from 1, so the first thread of each factory ends in 1.
     */
    private AtomicInteger threadNumber = new AtomicInteger(1);

    private ThreadGroup group;

    private String namePrefix;

    private int priority;

    public PriorityThreadFactory(int priority) {

        this.priority=priority;
        // The group is taken once at construction, not from the thread that later calls newThread.
        group = Thread.currentThread().getThreadGroup();

        namePrefix = StringDecoder.decodeWithByte(new byte[]{}, (byte) -68, new byte[]{}) + POOL_NUMBER.getAndIncrement() + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -68);
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement());
        // Thread.setPriority throws IllegalArgumentException outside MIN_PRIORITY..MAX_PRIORITY
        // and caps the value at the group's maximum.
        t.setPriority(priority);

        // A new thread inherits daemon status from the thread creating it, so it is reset to
        // non-daemon here.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        return t;
    }
}
