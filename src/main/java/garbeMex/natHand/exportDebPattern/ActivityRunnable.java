package garbeMex.natHand.exportDebPattern;

import android.app.Activity;

/** Runs the coordinator's resume for the activity on the UI thread (mouseExitStack.inOve). */
class ActivityRunnable implements Runnable {
    final Activity activity;

    ActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        mouseExitStack.getController().onResume(activity);
    }
}
