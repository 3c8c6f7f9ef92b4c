/*
 * Opens an explicit activity by package and class name through SplashOverlay's current activity,
 * logging instead of throwing when the start fails.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.app.Activity;
import android.content.Intent;

import garbeMex.natHand.crypto.AdLogger;

/** Starts the activity named by package and class. */
class LaunchActivityRunnable implements Runnable {
    final String packageName;
    final String className;

    LaunchActivityRunnable(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public void run() {
        Activity activity = SplashOverlay.getActivity();
        // A missing current activity and a class the system can't start both land in the catch;
        // only the message is logged.
        try {
            Intent intent = new Intent();
            // setClassName makes the intent explicit, so no action or filter matching is involved.
            intent.setClassName(packageName, className);
            activity.startActivity(intent);
        } catch (Exception e) {
            AdLogger.logError(LaunchActivityRunnable.class.getName(), e.getMessage());
        }
    }
}
