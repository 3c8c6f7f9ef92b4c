/*
 * Runnable that passes the delay fixed at construction to the owner's routeLoad when it runs.
 */
package ads.applovin.adapter;

class DelayedLoadTask implements Runnable {
    final AdController owner;
    final long delayMillis;

    DelayedLoadTask(AdController owner, long delayMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        owner.routeLoad(delayMillis);
    }
}
