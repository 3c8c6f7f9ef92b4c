/*
 * Stops pending work and vibration. It removes SplashOverlay.pendingTask from
 * SplashOverlay.handler when one is set, cancels the Vibrator service of the given activity and
 * resets SplashOverlay.period to 0.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.app.Activity;
import android.os.Vibrator;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class StopVibrationTask implements Runnable {
    final Activity activity;

    StopVibrationTask(Activity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Removing the callbacks first means a queued pendingTask does not run after this task.
        if (SplashOverlay.pendingTask != null) {
            SplashOverlay.handler.removeCallbacks(SplashOverlay.pendingTask);
        }
        try {
            ((Vibrator) this.activity.getSystemService(StringDecoder.decode(new byte[]{}, (byte) -95, new byte[]{}))).cancel();
            // period is reset only when cancel() succeeds; on a NullPointerException it keeps its
            // previous value and only the error is logged.
            SplashOverlay.period = 0L;
        } catch (NullPointerException e) {
            AdLogger.logError(StringDecoder.decode(new byte[]{}, (byte) -95, new byte[]{}), e.getMessage());
        }
    }
}
