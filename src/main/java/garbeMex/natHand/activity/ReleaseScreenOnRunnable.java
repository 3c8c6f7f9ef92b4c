/*
 * Clears FLAG_KEEP_SCREEN_ON from one activity's window; ActivityStack.clearScreenOnAll posts it
 * to that activity's UI thread.
 */
package garbeMex.natHand.activity;

import android.app.Activity;
import android.view.WindowManager;

class ReleaseScreenOnRunnable implements Runnable {
	final ActivityStack stack;
	final Activity activity;
	ReleaseScreenOnRunnable(ActivityStack stack, Activity activity) {
		this.stack = stack;
		this.activity = activity;
	}
	@Override
	public void run() {
		this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
