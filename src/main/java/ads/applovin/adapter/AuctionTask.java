/*
 * Runs one auction cycle on the owner: beginAuction with the placement key, then endAuction, in
 * that order.
 */
package ads.applovin.adapter;

class AuctionTask implements Runnable {
    final AdController owner;

    AuctionTask(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.beginAuction(owner.getPlacementKey());
        owner.endAuction();
    }
}
