/*
 * Looks up the group for the manager's endpoint, discarding the result, then calls onAdFailed2.
 */
package app.ads.banner;

class RemoveAndStopTask implements Runnable {

    final AdManager manager;

    RemoveAndStopTask( AdManager manager ) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AdManager adManager = manager;
        adManager.findGroup(adManager.buildEndpoint());
        manager.onAdFailed2();
    }

}
