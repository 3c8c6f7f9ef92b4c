/*
 * Runnable that hands its captured Activity to implementEnclosing.loader.encodedText06, so the
 * call can be posted and run later.
 */
package garbeMex.natHand.exportDebPattern;

import android.app.Activity;

class ActivityDetachTask implements Runnable {
    final Activity activity;

    ActivityDetachTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        implementEnclosing.loader.encodedText06(activity);
    }
}
