/*
 * Runnable that logs its string after a decoded prefix at debug level, then stores it through
 * ConsentStore.setCountryCode.
 */
package garbeMex.pixelEnFlush.prSyPoll;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import app.consent.ConsentStore;

class ReportTask implements Runnable {
    final String message;
    ReportTask(String pubData) {
        this.message = pubData;
    }

    @Override
    public void run() {
        AdLogger.debug(dataStEx.LOG_TAG, StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) -35) + message);
        ConsentStore.setCountryCode(message);
    }
}
