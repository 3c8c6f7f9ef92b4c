/*
 * Runs one poll cycle on the owner: startPoll with the placement key, then finishPoll.
 */
package ads.applovin.adapter;

class PollTask implements Runnable {
    final AdController owner;

    PollTask(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startPoll(owner.getPlacementKey());
        owner.finishPoll();
    }
}
