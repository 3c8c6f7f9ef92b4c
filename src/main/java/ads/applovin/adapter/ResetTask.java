/*
 * Runnable that calls the owner's resetState when run, so it can be deferred.
 */
package ads.applovin.adapter;

class ResetTask implements Runnable {
    final AdController owner;

    ResetTask(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.resetState();
    }
}
