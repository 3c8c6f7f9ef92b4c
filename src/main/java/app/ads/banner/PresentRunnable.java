/*
 * Runnable that calls the owner's scheduleRetry with the activity captured at construction, each
 * time the runnable runs.
 */
package app.ads.banner;

import android.app.Activity;

class PresentRunnable implements Runnable {
    final BaseAdLoader owner;
    final Activity activity;

    PresentRunnable(BaseAdLoader baseAdLoader, Activity activity) {
        this.owner = baseAdLoader;
        this.activity = activity;
    }

    @Override
    public void run() {
        this.owner.scheduleRetry(this.activity);
    }
}
