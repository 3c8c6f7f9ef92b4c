/*
 * Runnable that passes the delay fixed at construction to the owner's routeImpression when it
 * runs.
 */
package ads.applovin.adapter;

class ImpressionRouteTask implements Runnable {
    final AdController owner;
    final long delayMillis;

    ImpressionRouteTask(AdController owner, long delayMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        owner.routeImpression(delayMillis);
    }
}
