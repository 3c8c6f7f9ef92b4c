/*
 * Runnable that, when the shared ConnectionState is marked as in background, checks again whether
 * the app is really in the foreground, stores that answer in restartHandled and calls
 * serverPair.deCustomClone only when the answer is false. Either branch then writes a warning log;
 * the background branch appends the stored flag.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.crypto.DeviceUtils;
import garbeMex.natHand.crypto.FileLogger;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import crypto.StringDecoder;

class BillingCheckTask implements Runnable {

    final ConnectionState activity;

    BillingCheckTask(ConnectionState activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (activity.inBackground) {
            // The fresh check overwrites the shared flag before it is read below, so the call and
            // the log both use the same answer.
            activity.restartHandled = DeviceUtils.isAppInForeground(activity);
            if (!activity.restartHandled) {
                serverPair.deCustomClone(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -0x57), null);
            }
            FileLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) -0x57, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -0x57) + activity.restartHandled);

        } else {
            FileLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) -0x57, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -0x57));
        }
    }
}
