/*
 * Reports the outcome of a purchase or restore once the billing connection is ready. run waits on
 * StoreBridge.connectedLatch, clears purchasePending, then sends a restored notice, a pending
 * notice with code -2, or a pending notice with the last billing result's code and debug message.
 * The shared StoreBridge flags it reads must be set before the latch is released.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class ResponseTask implements Runnable {
    final SyncStarter response;

    ResponseTask(SyncStarter response) {
        this.response = response;
    }
    @Override
    public void run() {
        try {
        Logger.logInfo(StringDecoder.decodeKeyFirst((byte) 0xf9, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xf9, new byte[]{}));
            // Blocks this thread until the latch reaches zero, and an interrupt skips all
            // reporting and only logs the error.
            StoreBridge.connectedLatch.await();
            StoreBridge.purchasePending = false;
            // Restore takes precedence when queryingPurchases and connecting are both true,
            // whatever lastResult holds.
            if (StoreBridge.queryingPurchases && StoreBridge.connecting) {
                Logger.logInfo(StringDecoder.decodeKeyFirst((byte) 0xf9, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xf9));
                StoreBridge.sendRestored();
            } else if (StoreBridge.lastResult == null) {
                Logger.logInfo(StringDecoder.decodeKeyFirst((byte) 0xf9, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte) 0xf9, new byte[]{}, new byte[]{}));
                StoreBridge.sendPurchasePending(-2, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0xf9, new byte[]{}));
            } else {
                Logger.logInfo(StringDecoder.decodeKeyFirst((byte) 0xf9, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0xf9));
                if (StoreBridge.lastResult == null) {
                    StoreBridge.sendPurchasePending(-2, StringDecoder.decodeKeyFirst((byte) 0xf9, new byte[]{}, new byte[]{}));
                } else {
                    StoreBridge.sendPurchasePending(StoreBridge.lastResult.getResponseCode(), StoreBridge.lastResult.getDebugMessage());
                }
            }
        } catch (InterruptedException err) {
            Logger.logError(StringDecoder.decodeKeyFirst((byte) 0xf9, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte) 0xf9, new byte[]{}, new byte[]{}) + err.getMessage());
        }
    }
}
