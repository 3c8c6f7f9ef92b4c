/*
 * Runnable that sleeps for half a second on the thread running it, then asks the activity stack to
 * exit the app.
 */
package garbeMex.cursConsoleData.deviceInfo;

import garbeMex.natHand.crypto.AdLogger;
import garbeMex.natHand.activity.ActivityStack;

import crypto.StringDecoder;

class DelayedResetTask implements Runnable {

    @Override
    public void run() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            AdLogger.logError(StringDecoder.decodeLeadingKey((byte) -34, new byte[]{}, new byte[]{}),
                    e.getMessage());
        }
        ActivityStack.getInstance().exitApp(null);
    }
}
