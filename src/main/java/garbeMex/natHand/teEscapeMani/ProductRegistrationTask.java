/*
 * Records a product id as owned. When a billing client exists and a purchase flow is active, it
 * appends the id to PurchaseManager's purchased list and SKU list and saves each list through
 * BillingManager. Otherwise it posts a billing error with code -1 and changes nothing.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

/**
 * Adds a product id to the purchased and SKU lists and saves them
 */
class ProductRegistrationTask implements Runnable {
    final String productId;

    ProductRegistrationTask(String productId) {
        this.productId = productId;
    }

    @Override
    public void run() {
        if (null == PurchaseManager.billingClient || !PurchaseManager.purchaseFlowActive) {
            PurchaseManager.postBillingError(-1,
                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}));
            return;
        }

        AdLogger.logInfo(PurchaseManager.TAG, StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}) + productId);
        // Each list is saved only when the id was newly added, so running again with the same id
        // writes nothing.
        if (!PurchaseManager.purchasedList.contains(productId)) {
            PurchaseManager.purchasedList.add(productId);
            BillingManager.saveList(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}), PurchaseManager.purchasedList);
        }
        if (!PurchaseManager.skuList.contains(productId)) {
            PurchaseManager.skuList.add(productId);
            BillingManager.saveList(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}), PurchaseManager.skuList);
        }
    }
}
