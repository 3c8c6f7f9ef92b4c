/*
 * Runnable that logs a debug line made of a decoded prefix plus its id, then passes that id to
 * ConsentStore.setUserId when run.
 */
package garbeMex.pixelEnFlush.prSyPoll;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import app.consent.ConsentStore;

class CompleteTask implements Runnable {
    final String message;
    CompleteTask(String id) {
        this.message = id;
    }

    @Override
    public void run() {
        AdLogger.debug(dataStEx.LOG_TAG, StringDecoder.decodeByteFirst((byte) -35, new byte[]{}, new byte[]{}) + message);
        ConsentStore.setUserId(message);
    }
}
