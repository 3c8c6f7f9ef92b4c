/*
 * Runnable that logs its message at info level under progPaleSear.TAG, then passes its code and
 * message to progPaleSear.imageMet.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

class MessageTask implements Runnable {
    final String msg;
    final int code;

    MessageTask(String str, int i) {
        this.msg = str;
        this.code = i;
    }

    @Override
    public void run() {
        // A decoded prefix is prepended to the message in the log only.
        FileLogger.logInfo(progPaleSear.TAG, StringDecoder.decode(new byte[0], new byte[0], (byte) 99) + this.msg);
        progPaleSear.imageMet(this.code, this.msg);
    }
}
