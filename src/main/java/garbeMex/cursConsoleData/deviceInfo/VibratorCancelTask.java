/*
 * Stops vibration for the given activity. It removes AppState.pendingTask from AppState.handler
 * when one is set, cancels the system vibrator and resets AppState.intervalMs to 0.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.app.Activity;
import android.os.Vibrator;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class VibratorCancelTask implements Runnable {
    final Activity activity;

    VibratorCancelTask(Activity a) {
        activity = a;
    }

    @Override
    public void run() {
        // Removing the queued callback keeps pendingTask from running again after the vibrator is
        // cancelled.
        if (null != AppState.pendingTask) {
            AppState.handler.removeCallbacks(AppState.pendingTask);
        }

        // If getSystemService returns null, cancel() throws a NullPointerException, which is
        // logged. intervalMs then stays at its old value, because the reset comes after the
        // cancel.
        try {
            Vibrator vibrator = (Vibrator) activity.getSystemService(StringDecoder.de(new byte[]{}, (byte) 0x65, new byte[]{}));
            vibrator.cancel();
            AppState.intervalMs = 0L;
        } catch (NullPointerException e) {
            String message = StringDecoder.decodeWithRandom((byte) 0x65, new byte[]{}, new byte[]{});
            Logger.logError(message, e.getMessage());
        }
    }
}
