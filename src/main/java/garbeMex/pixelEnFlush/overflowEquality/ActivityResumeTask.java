/*
 * Runnable that logs a decoded warning through FileLogger and then passes its Activity to
 * CallbackDispatcher.notifyActivityPaused. The Activity is captured at construction, so the
 * notification targets the instance held when the task was built.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import android.app.Activity;

import garbeMex.cursConsoleData.firOv.analytics.CallbackDispatcher;
import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

class ActivityResumeTask implements Runnable {
    final Activity activity;

    ActivityResumeTask(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        FileLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) -115, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) -115, new byte[]{}));
        CallbackDispatcher.notifyActivityPaused(this.activity);
    }
}
