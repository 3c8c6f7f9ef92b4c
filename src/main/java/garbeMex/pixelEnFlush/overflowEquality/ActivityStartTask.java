/*
 * Runnable that logs a decoded warning through FileLogger and then passes its Activity to
 * CallbackDispatcher.notifyActivityDestroyed. The Activity is fixed at construction, so a later
 * run still reports that same instance.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import android.app.Activity;

import garbeMex.cursConsoleData.firOv.analytics.CallbackDispatcher;
import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

class ActivityStartTask implements Runnable {
    final Activity activity;

    ActivityStartTask(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        FileLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) -115, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -115));
        CallbackDispatcher.notifyActivityDestroyed(this.activity);
    }
}
