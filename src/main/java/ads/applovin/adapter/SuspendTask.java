/*
 * Records a load for the placement key on the owner, then suspends loading, in that order.
 */
package ads.applovin.adapter;

class SuspendTask implements Runnable {
    final AdController owner;

    SuspendTask(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.recordLoad(owner.getPlacementKey());
        owner.suspendLoading();
    }
}
