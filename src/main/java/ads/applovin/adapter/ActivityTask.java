/*
 * Binds an AdController to one Activity as a Runnable; each run() calls startInterstitial with
 * that same activity.
 */
package ads.applovin.adapter;

import android.app.Activity;

class ActivityTask implements Runnable {
    final AdController controller;
    final Activity activity;

    ActivityTask(AdController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void run() {
        controller.startInterstitial(activity);
    }
}
