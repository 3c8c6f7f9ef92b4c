package garbeMex.natHand.r4eerpcw.ui;

import android.app.Activity;

/** Finishes one activity of the stack on its UI thread (AppActivityStack.finishAllOnUiThread). */
class FinishActivityRunnable implements Runnable {
    final AppActivityStack stack;
    final Activity activity;

    FinishActivityRunnable(AppActivityStack stack, Activity activity) {
        this.stack = stack;
        this.activity = activity;
    }

    @Override
    public void run() {
        stack.finishActivity(activity);
    }
}
