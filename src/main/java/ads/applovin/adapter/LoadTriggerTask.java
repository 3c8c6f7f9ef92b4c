/*
 * Runnable that calls the owner's triggerLoad when run, so it can be scheduled.
 */
package ads.applovin.adapter;

class LoadTriggerTask implements Runnable {
    final AdController owner;

    LoadTriggerTask(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.triggerLoad();
    }
}
