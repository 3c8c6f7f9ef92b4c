/*
 * Acts on one purchase according to its state. A PURCHASED purchase goes to
 * PurchaseManager.handlePurchased, and then a PurchaseUiTask is posted to the owner's splitter UI
 * thread. For a PENDING purchase, the order id and sku are persisted, a note is added to the
 * shared log buffer, and a failure is posted with the state as its code. Any other state does
 * nothing.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import com.android.billingclient.api.Purchase;

import crypto.StringDecoder;

/**
 * Handles a purchase from Google Play according to its state
 */
class PurchaseResult implements Runnable {
    final PurchaseUpdateListener owner;
    final Purchase purchase;
    final String sku;
    final StringBuffer logBuffer;

    PurchaseResult(PurchaseUpdateListener outer, Purchase p, String s, StringBuffer log) {
        this.owner = outer;
        this.purchase = p;
        this.sku = s;
        this.logBuffer = log;
    }

    @Override
    public void run() {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Successfully purchased
            PurchaseManager.handlePurchased(purchase);
            // handlePurchased runs on the current thread and completes before the UI task is
            // queued.
            owner.splitter.runOnUiThread(new PurchaseUiTask(this));
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            // Purchase is pending
            serverPair.persistEvent(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 20, new byte[]{}), purchase.getOrderId());
            serverPair.persistEvent(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 20), sku);
            logBuffer.append(StringDecoder.decodeKeyFirst((byte) 20, new byte[]{}, new byte[]{}));
            PurchaseManager.postFailure(purchase.getPurchaseState(),
                    StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 20));
        }
    }
}
