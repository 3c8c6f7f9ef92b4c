/*
 * Vibrates the device once, for the number of milliseconds given at construction.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.app.Activity;
import android.os.Vibrator;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class VibrateTask implements Runnable {

    final Activity activity;
    final long durationMs;

    VibrateTask(Activity activity, long durationMs) {
        this.activity = activity;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        try {
            ((Vibrator) activity.getSystemService(StringDecoder.decodeWithByte(new byte[]{}, (byte) 101, new byte[]{}))).vibrate(durationMs);
        } catch (NullPointerException e) {
            Logger.error(StringDecoder.decodeWithRandom((byte) 101, new byte[]{}, new byte[]{}), e.getMessage());
        }

    }
}
