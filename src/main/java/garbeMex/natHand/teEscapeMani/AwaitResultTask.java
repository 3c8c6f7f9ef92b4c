/*
 * Blocks until BillingBridge's connectedLatch opens, then clears purchaseStarted and reports one
 * outcome through BillingBridge's static state: restore completion when both query and restore
 * flags are set, else the stored billingResult's code and debug message, or code -2 when none was
 * stored.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class AwaitResultTask implements Runnable {
    final SyncStarter latch;

    AwaitResultTask(SyncStarter latch) {
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            AdLogger.logInfo(BillingBridge.TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 15));

            // Blocks until the billing connection reports back
            BillingBridge.connectedLatch.await();

            // Cleared only after the latch opens, so it stays set during the whole wait.
            BillingBridge.purchaseStarted = false;

            // Both flags must be true; with only one set, control falls through to the
            // billingResult checks.
            if (BillingBridge.queryInProgress && BillingBridge.restoreInProgress) {
                AdLogger.logInfo(BillingBridge.TAG, StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 15, new byte[]{}));
                BillingBridge.postRestoreDone();
            } else if (BillingBridge.billingResult == null) {
                AdLogger.logInfo(BillingBridge.TAG, StringDecoder.decodeWithLeadingByte((byte) 15, new byte[]{}, new byte[]{}));
                // Code -2 marks the case where the connection reported back without storing a
                // BillingResult.
                BillingBridge.postCodeMessage(-2, StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 15, new byte[]{}));
            } else {
                AdLogger.logInfo(BillingBridge.TAG, StringDecoder.decodeWithLeadingByte((byte) 15, new byte[]{}, new byte[]{}));
                if (BillingBridge.billingResult == null) {
                    BillingBridge.postCodeMessage(-2, StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 15, new byte[]{}));
                } else {
                    BillingBridge.postCodeMessage(BillingBridge.billingResult.getResponseCode(), BillingBridge.billingResult.getDebugMessage());
                }
            }
        } catch (InterruptedException e) {
            // An interrupted wait only logs; no result is posted on this path.
            AdLogger.logError(BillingBridge.TAG, StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 15, new byte[]{}) + e.getMessage());
        }
    }
}
