/*
 * Handles an exit notification from the activity stack by passing the current activity to the
 * analytics dispatcher.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import android.app.Activity;

import garbeMex.cursConsoleData.firOv.analytics.CallbackDispatcher;
import garbeMex.natHand.logging.Logger;
import garbeMex.natHand.r4eerpcw.ui.ExitListener;

import crypto.StringDecoder;

import renveRex.feaInitialize.softClie.bitSeGl;

class ActivityLauncher implements ExitListener {

    @Override
    public void onExit() {
        Activity activity = bitSeGl.getCurrentActivity();
        // Without a current activity the dispatcher is skipped and only an error is logged.
        if (activity == null) {
            Logger.logError(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x6a), StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x6a, new byte[]{}));
            return;
        }

        CallbackDispatcher.notifyActivityCreated(activity);
    }
}
