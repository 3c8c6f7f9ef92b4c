/*
 * Plays a vibration pattern built by VibrationScheduler after stopping any vibration still
 * running. If the splash visibility state is not -1, it plays the pattern and records the start
 * time in SplashOverlay. Otherwise it sets SplashOverlay.period to zero and does not vibrate.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.os.Vibrator;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class VibratePatternTask implements Runnable {

    final VibrateScheduleTask owner;
    final long[] pattern;

    VibratePatternTask(VibrateScheduleTask owner, long[] pattern) {
        this.owner = owner;
        this.pattern = pattern;
    }

    @Override
    public void run() {
        try {
            Vibrator vibrator = (Vibrator) owner.activity.getSystemService(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -106));
            // Stops any vibration that is still running before the new pattern starts.
            vibrator.cancel();
            if (SplashOverlay.visibilityState != -1) {
                // repeat index 0 loops the whole pattern, -1 plays it once
                vibrator.vibrate(pattern, owner.repeat ? 0 : -1);
                SplashOverlay.startTime = System.currentTimeMillis();
            } else {
                SplashOverlay.period = 0L;
            }
        } catch (NullPointerException e) {
            Logger.error(StringDecoder.decodeWithRandom((byte) -106, new byte[]{}, new byte[]{}), e.getMessage());
        }

    }
}
