/*
 * Logs the given message, then hands the status and message to BillingBridge.postInfoStatus, in
 * that order.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class BandwidthTask implements Runnable {

    final String message;
    final int status;

    BandwidthTask(String message, int status) {
        this.message = message;
        this.status = status;
    }

    @Override
    public void run() {
        AdLogger.logInfo(BillingBridge.TAG, StringDecoder.decodeWithLeadingByte((byte) 99, new byte[]{}, new byte[]{}) + message);
        // Status and message are passed on exactly as given to the constructor.
        BillingBridge.postInfoStatus(status, message);
    }
}
