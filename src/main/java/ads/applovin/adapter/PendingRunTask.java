/*
 * Runnable that calls the owner's runPending when run, so it can be scheduled.
 */
package ads.applovin.adapter;

class PendingRunTask implements Runnable {
    final AdController owner;

    PendingRunTask(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.runPending();
    }
}
