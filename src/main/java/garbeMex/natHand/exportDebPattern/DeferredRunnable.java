/*
 * Running this wrapper hands the wrapped task to deferOver.postUi instead of executing it here.
 */
package garbeMex.natHand.exportDebPattern;

class DeferredRunnable implements Runnable {
    final Runnable task;

    DeferredRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        deferOver.postUi(this.task);
    }
}
