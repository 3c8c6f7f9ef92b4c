/*
 * When a cleanup is signalled, looks up the current activity through bitSeGl and passes it to
 * CallbackDispatcher.notifyActivityCreated; if no activity is available it logs a debug message
 * instead.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import android.app.Activity;

import garbeMex.cursConsoleData.firOv.analytics.CallbackDispatcher;
import garbeMex.natHand.crypto.AdLogger;
import garbeMex.natHand.activity.CleanupListener;

import crypto.StringDecoder;

import renveRex.feaInitialize.softClie.bitSeGl;

class ActivityReadyCallback implements CleanupListener {

    @Override
    public void onCleanup() {
        Activity activity = bitSeGl.getCurrentActivity();
        // With no activity there is nothing to hand to the dispatcher, so the method returns early
        // after logging.
        if(activity == null) {
            AdLogger.logDebug(StringDecoder.encodedText02(new byte[]{}, (byte)-115, new byte[]{}), StringDecoder.encodedText02(new byte[]{}, (byte)-115, new byte[]{}));
            return;
        }

        CallbackDispatcher.notifyActivityCreated(activity);
    }
}
