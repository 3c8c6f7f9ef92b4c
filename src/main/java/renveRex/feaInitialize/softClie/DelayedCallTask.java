/*
 * Defers a call of dispatchEvent, with the stored index, on the relay's target until the task is
 * run.
 */
package renveRex.feaInitialize.softClie;

class DelayedCallTask implements Runnable {
    final EventRelay owner;
    final int index;

    DelayedCallTask(EventRelay relay, int i) {
        this.owner = relay;
        this.index = i;
    }

    @Override
    public void run() {
        owner.target.dispatchEvent(index);
    }
}
