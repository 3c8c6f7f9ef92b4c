/*
 * For each message received, this callback logs a fixed warning and then has deferOver log its
 * server messages.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.net.hanDeductionParentheses.MessageCallback;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class FatalErrorHandler implements MessageCallback {
    @Override
    public void onMessage(String message) {
        AdLogger.logWarning(StringDecoder.adListener((byte) -11, new byte[]{}, new byte[]{}), StringDecoder.adListener((byte) -11, new byte[]{}, new byte[]{}));
        deferOver.logServerMessages();
    }
}
