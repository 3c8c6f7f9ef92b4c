package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.common.util.AdLogger;

import strings.StringDecoder;

class ClientStarter implements Runnable {
    @Override
    public void run() {
        AdLogger.logInfo(progPaleSear.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 99, new byte[]{}));
        progPaleSear.comClient();
    }
}
