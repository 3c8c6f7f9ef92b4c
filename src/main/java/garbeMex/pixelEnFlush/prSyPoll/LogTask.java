/*
 * Runnable that first stores its string through ConsentStore.setCachedId and only then logs it at
 * debug level under the dataStEx tag.
 */
package garbeMex.pixelEnFlush.prSyPoll;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import app.consent.ConsentStore;

class LogTask implements Runnable {
    final String message;
    LogTask(String id) {
        this.message = id;
    }

    @Override
    public void run() {
        ConsentStore.setCachedId(message);
        AdLogger.debug(dataStEx.LOG_TAG, StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) -35) + message);
    }
}
