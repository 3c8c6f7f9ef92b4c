/*
 * Acts on one purchase according to its state. A purchased item goes to BillingSession and a
 * cleanup task is posted to the UI thread through the host's dispatcher. A pending one has its
 * order id and product id passed to serverPair, a note added to the shared log, and an error sent.
 * Any other state does nothing.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import com.android.billingclient.api.Purchase;

import crypto.StringDecoder;

class PurchaseStateTask implements Runnable {
    final BillingPurchaseListener host;
    final Purchase purchase;
    final String productId;
    final StringBuffer log;

    PurchaseStateTask(BillingPurchaseListener host, Purchase purchase, String productId, StringBuffer log) {
        this.host = host;
        this.purchase = purchase;
        this.productId = productId;
        this.log = log;
    }

    @Override
    public void run() {
        // Purchase state 1 is purchased, 2 is pending
        if (this.purchase.getPurchaseState() == 1) {
            BillingSession.handlePurchasedItem(this.purchase);
            // The cleanup task receives this task, so it can reach its host, purchase and product
            // id.
            this.host.dispatcher.runOnUiThread(new PendingPurchaseCleanupTask(this));
        } else if (this.purchase.getPurchaseState() == 2) {
            serverPair.deCustomClone(StringDecoder.decodeWithRandom((byte) -126, new byte[]{}, new byte[]{}), this.purchase.getOrderId());
            serverPair.deCustomClone(StringDecoder.decodeWithRandom((byte) -126, new byte[]{}, new byte[]{}), this.productId);
            this.log.append(StringDecoder.decodeWithRandom((byte) -126, new byte[]{}, new byte[]{}));
            // The code passed is the purchase state itself, so in this branch it is always 2.
            BillingSession.sendError(this.purchase.getPurchaseState(),
                    StringDecoder.decodeWithRandom((byte) -126, new byte[]{}, new byte[]{}));
        }

    }
}
