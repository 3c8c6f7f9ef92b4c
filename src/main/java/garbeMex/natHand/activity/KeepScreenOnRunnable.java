/*
 * Sets FLAG_KEEP_SCREEN_ON on one activity's window; ActivityStack.keepScreenOnAll posts it to
 * that activity's UI thread, and ReleaseScreenOnRunnable undoes it.
 */
package garbeMex.natHand.activity;

import android.app.Activity;
import android.view.WindowManager;

class KeepScreenOnRunnable implements Runnable {
	final ActivityStack stack;
	final Activity activity;
	KeepScreenOnRunnable(ActivityStack stack, Activity activity) {
		this.stack = stack;
		this.activity = activity;
	}
	@Override
	public void run() {
		this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
