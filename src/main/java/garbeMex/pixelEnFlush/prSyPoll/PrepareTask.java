/*
 * Runnable that saves its string as the region in ConsentStore first, then logs it at debug level
 * under the dataStEx tag.
 */
package garbeMex.pixelEnFlush.prSyPoll;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import app.consent.ConsentStore;

class PrepareTask implements Runnable {
    final String message;

    PrepareTask(String id) {
        this.message = id;
    }

    @Override
    public void run() {
        ConsentStore.setRegion(message);
        AdLogger.debug(dataStEx.LOG_TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -35, new byte[]{}) + message);
    }
}
