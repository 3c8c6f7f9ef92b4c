/*
 * Adds one product id to both the subscription list and the product list in BillingSession, and
 * persists each list through BillingManager only when it changes. If the billing client is missing
 * or the session is not initialized, it reports an error with code -1 instead.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

class ProductRegistrar implements Runnable {
    final String productId;

    ProductRegistrar(String productId) {
        this.productId = productId;
    }

    @Override
    public void run() {
        if(BillingSession.billingClient != null && BillingSession.initialized) {
            LogUtil.logInfo(StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}),
                    StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}) + productId);

            // The contains check keeps each list free of duplicates and skips the store write when
            // the id is already there; running twice with the same id writes each list only once.
            if(!BillingSession.subscriptionIds.contains(productId)) {
                BillingSession.subscriptionIds.add(productId);
                BillingManager.putStoredList(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 82),
                        BillingSession.subscriptionIds);
            }

            if(!BillingSession.productIds.contains(productId)) {
                BillingSession.productIds.add(productId);
                BillingManager.putStoredList(StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}),
                        BillingSession.productIds);
            }
        } else {
            BillingSession.sendPurchaseError(-1,
                    StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 82));
        }
    }
}
