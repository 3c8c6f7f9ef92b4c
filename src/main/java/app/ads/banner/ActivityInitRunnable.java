/*
 * Runnable that passes the owner's built endpoint to sendEndpoint and then calls loadForActivity
 * with the activity captured at construction.
 */
package app.ads.banner;

import android.app.Activity;

class ActivityInitRunnable implements Runnable {
    final BaseAdLoader owner;
    final Activity activity;

    ActivityInitRunnable(BaseAdLoader baseAdLoader, Activity activity) {
        this.owner = baseAdLoader;
        this.activity = activity;
    }

    @Override
    public void run() {
        this.owner.sendEndpoint(this.owner.buildEndpoint());
        this.owner.loadForActivity(activity);
    }
}
