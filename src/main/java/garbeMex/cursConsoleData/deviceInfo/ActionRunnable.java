/*
 * Opens the activity that handles the stored action, through SplashOverlay's current activity.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.app.Activity;
import android.content.Intent;

import garbeMex.natHand.crypto.AdLogger;

/** Starts the screen that answers the given intent action. */
class ActionRunnable implements Runnable {
    final String action;

    ActionRunnable(String action) {
        this.action = action;
    }

    @Override
    public void run() {
        Activity activity = SplashOverlay.getActivity();
        // A failed start, such as no current activity or no activity handling the action, is
        // logged under this class's name instead of thrown.
        try {
            activity.startActivity(new Intent(action));
        } catch (Exception e) {
            AdLogger.logError(ActionRunnable.class.getName(), e.getMessage());
        }
    }
}
