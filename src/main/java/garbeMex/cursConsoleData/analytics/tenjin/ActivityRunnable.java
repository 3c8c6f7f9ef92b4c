/*
 * Wraps an Activity in a Runnable that, when run, hands it to TenjinTracker.connectSdk.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

import android.app.Activity;

class ActivityRunnable implements Runnable {

    final Activity activity;

    ActivityRunnable(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TenjinTracker.connectSdk(this.activity);
    }

}
