package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

/** Tells the engine, on its own thread, that a purchase is still being processed. */
class LocalImportTask implements Runnable {

    final String message;
    final int code;

    LocalImportTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        Logger.logInfo(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xc7, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xc7) + message);
        progPaleSear.localImpo(code, message);
    }
}
