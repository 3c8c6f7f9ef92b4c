package garbeMex.natHand.exportDebPattern;

import android.app.Activity;

/** mouseExitStack.symbolFormPointer off the UI thread: initialises the coordinator. */
class ActivityCloseTask implements Runnable {
    final Activity activity;

    ActivityCloseTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        mouseExitStack.controller.initialize(activity);
    }
}
