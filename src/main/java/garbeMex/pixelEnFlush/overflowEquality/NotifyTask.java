/*
 * Runnable whose only effect is writing one info-level message, with decoded tag and text, through
 * FileLogger.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

class NotifyTask implements Runnable {
    @Override
    public void run() {
        FileLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -74), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -74));
    }
}
