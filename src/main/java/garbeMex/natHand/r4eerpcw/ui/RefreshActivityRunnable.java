package garbeMex.natHand.r4eerpcw.ui;

import android.app.Activity;
import android.view.WindowManager;

/** Lets the screen turn off again, as the other version of this stack (activity/ActivityStack) does at the same place. */
class RefreshActivityRunnable implements Runnable {

	final AppActivityStack stack;
	final Activity activity;

	RefreshActivityRunnable(AppActivityStack stack, Activity activity) {
		this.stack = stack;
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
