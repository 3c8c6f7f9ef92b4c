/*
 * Holds a message and an integer code until run, which logs the message after a decoded tag and
 * prefix and then passes the code and message to StoreBridge.sendInfo.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class BandwidthInfoTask implements Runnable {
    final String message;
    final int code;

    BandwidthInfoTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run()
    {
        Logger.logInfo(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xc7, new byte[]{}), StringDecoder.decodeKeyFirst((byte) 0xc7, new byte[]{}, new byte[]{}) + message);
        StoreBridge.sendInfo(code, message);
    }
}
