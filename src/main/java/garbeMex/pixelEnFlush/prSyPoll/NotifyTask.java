/*
 * Runnable that logs a debug line with a decoded prefix and its token, then saves that token
 * through ConsentStore.setToken.
 */
package garbeMex.pixelEnFlush.prSyPoll;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import app.consent.ConsentStore;

class NotifyTask implements Runnable {
    final String message;
    NotifyTask(String token) {
        this.message = token;
    }

    @Override
    public void run() {
        AdLogger.debug(dataStEx.LOG_TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -35, new byte[]{}) + message);
        ConsentStore.setToken(message);
    }
}
