package garbeMex.natHand.exportDebPattern.tasks;

import android.app.Activity;

/** Set by AdManager.initialize: once a plugin has an ad, shows the start-up ads. */
class StartupCallback implements Runnable {
    final AdManager manager;
    final Activity activity;

    StartupCallback(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        manager.showAds(activity, false);
    }
}
