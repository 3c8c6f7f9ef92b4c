package garbeMex.cursConsoleData.deviceInfo;

import garbeMex.natHand.core.crypto.AdLogger;
import garbeMex.natHand.activity.ActivityStack;

import res.StringDecoder;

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
