/*
 * Runnable that calls the owner's reportFailure when run, so it can be deferred.
 */
package ads.applovin.adapter;

class ConfigRefreshTask implements Runnable {
    final AdController owner;

    ConfigRefreshTask(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.reportFailure();
    }
}
