package garbeMex.natHand.r4eerpcw.ui;

import android.app.Activity;

/** Rebuilds one activity of the stack on its UI thread (AppActivityStack.updateAllActivities). */
class RefreshActivityRunnable implements Runnable {
    final AppActivityStack stack;
    final Activity activity;

    RefreshActivityRunnable(AppActivityStack stack, Activity activity) {
        this.stack = stack;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.recreate();
        }
    }
}
