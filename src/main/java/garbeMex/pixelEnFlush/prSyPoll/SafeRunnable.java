/*
 * Wraps a task so that running the wrapper with a null task does nothing.
 */
package garbeMex.pixelEnFlush.prSyPoll;

class SafeRunnable implements Runnable {
    final Runnable task;

    SafeRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task != null) task.run();
    }
}
