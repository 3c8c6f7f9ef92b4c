package garbeMex.natHand.r4eerpcw.ui;

import android.app.Activity;
import android.view.WindowManager;

/** Keeps the screen on, as the other version of this stack (activity/ActivityStack) does at the same place. */
class FinishActivityRunnable implements Runnable {

	final AppActivityStack stack;
	final Activity activity;

	FinishActivityRunnable(AppActivityStack stack, Activity activity) {
		this.stack = stack;
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
