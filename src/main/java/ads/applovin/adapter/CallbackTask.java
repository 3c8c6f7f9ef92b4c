/*
 * Runnable wrapper that calls the owner's handleCallback when run, so it can be scheduled.
 */
package ads.applovin.adapter;

class CallbackTask implements Runnable {
    final AdController owner;

    CallbackTask(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handleCallback();
    }
}
