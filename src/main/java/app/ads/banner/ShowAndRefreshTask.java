/*
 * Passes the manager's endpoint to isSupportedMode, ignoring any return value, then calls
 * onAdLoaded2.
 */
package app.ads.banner;

class ShowAndRefreshTask implements Runnable {

    final AdManager manager;

    ShowAndRefreshTask( AdManager manager ) {
        this.manager = manager;
    }

    @Override
    public void run() {

        AdManager adManager = manager;
        adManager.isSupportedMode(adManager.buildEndpoint());
        manager.onAdLoaded2();

    }

}
