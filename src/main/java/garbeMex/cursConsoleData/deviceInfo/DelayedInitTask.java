/*
 * Waits 1.5 seconds on the calling thread, then asks the shared AppActivityStack to exit the app,
 * passing a flag read from AdFlags.
 */
package garbeMex.cursConsoleData.deviceInfo;

import garbeMex.cursConsoleData.firOv.ads.AdFlags;
import garbeMex.natHand.logging.Logger;
import garbeMex.natHand.r4eerpcw.ui.AppActivityStack;

import crypto.StringDecoder;

class DelayedInitTask implements Runnable {

    @Override
    public void run() {
        try {
            Thread.sleep(1500L);
        } catch (InterruptedException e) {
            Logger.error(StringDecoder.decodeWithRandom((byte) 70, new byte[]{}, new byte[]{}), e.getMessage());
        }
        AppActivityStack.getInstance().exitApp(null, AdFlags.getBooleanSetting54());
    }
}
