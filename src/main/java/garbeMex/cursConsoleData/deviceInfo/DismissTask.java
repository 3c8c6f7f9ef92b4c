/*
 * Logs a decoded message and then hands off to AppState.showBannerIfEnabled, which decides whether
 * a banner appears.
 */
package garbeMex.cursConsoleData.deviceInfo;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class DismissTask implements Runnable {
    @Override
    public void run() {
        String message = StringDecoder.decodeWithRandom((byte) 9, new byte[]{}, new byte[]{});
        Logger.logVerbose(message, StringDecoder.decodeWithRandom((byte) 9, new byte[]{}, new byte[]{}));
        AppState.showBannerIfEnabled();
    }
}
