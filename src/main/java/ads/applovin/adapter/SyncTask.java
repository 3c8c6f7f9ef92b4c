/*
 * Marks the start time for the placement key on the owner, then starts its timer.
 */
package ads.applovin.adapter;

class SyncTask implements Runnable {
    final AdController owner;

    SyncTask(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.markStartTime(owner.getPlacementKey());

        owner.startTimer();
    }
}
