/*
 * Runnable that logs a message and then passes it, with its numeric code, to
 * progPaleSear.scroRuntimeServer on whichever thread runs it.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class RuntimeServerTask implements Runnable {


    final String message;
    final int code;


    RuntimeServerTask(String str, int i) {
        this.message = str;
        this.code = i;
    }


    @Override
    public void run() {
        Logger.logInfo(StringDecoder.decodeWithByte(new byte[]{},
                (byte) -57, new byte[]{}),
                StringDecoder.decodeWithByte(new byte[]{}, (byte) -57,
                new byte[]{}) + this.message);
        // Arguments go code first, then message, which is the reverse of the constructor's order.
        progPaleSear.scroRuntimeServer(this.code, this.message);
    }
}
