/*
 * Runnable that logs an info line under progPaleSear's tag and then calls progPaleSear.comClient()
 * on whichever thread runs it.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class ClientStarter implements Runnable {
    @Override
    public void run() {
        AdLogger.logInfo(progPaleSear.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 99, new byte[]{}));
        progPaleSear.comClient();
    }
}
