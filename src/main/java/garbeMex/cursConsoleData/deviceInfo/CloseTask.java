/*
 * Logs a warning and then calls SplashOverlay.refreshOverlay(), which lets that refresh be posted
 * to whichever thread runs this task.
 */
package garbeMex.cursConsoleData.deviceInfo;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class CloseTask implements Runnable {
    CloseTask() {
    }

    @Override // java.lang.Runnable
    public void run() {
        AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) -17, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -17));
        SplashOverlay.refreshOverlay();
    }
}
