/*
 * Runnable that takes one billing Purchase and its SKU, logs the first product ID and the SKU,
 * records the SKU through BillingManager.savePurchase and forwards the signature, first product
 * ID, order ID and developer payload to progPaleSear.inlineEx.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.crypto.AdLogger;

import com.android.billingclient.api.Purchase;

import crypto.StringDecoder;

class PurchaseInlineTask implements Runnable {

    final Purchase purchase;
    final String sku;

    PurchaseInlineTask(Purchase p2, String s) {
        purchase = p2;
        sku = s;
    }

    @Override
    public void run() {
        // A purchase with an empty product list does nothing at all; with several products only
        // the first is used.
        if (purchase.getProducts().size() > 0) {
            AdLogger.logError(progPaleSear.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{},
                    (byte) 87) + purchase.getProducts().get(0));
            AdLogger.logError(progPaleSear.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 87, new byte[]{}) + sku);
            String signatureBase64 = purchase.getSignature();
            // The value passed as signed data is the first product ID itself.
            String signedData = purchase.getProducts().get(0);
            String orderId = purchase.getOrderId();
            String developerPayload = purchase.getDeveloperPayload();
            // The SKU is saved before inlineEx runs, so it stays recorded even if inlineEx throws.
            BillingManager.savePurchase(sku);
            progPaleSear.inlineEx(sku, signatureBase64, signedData, orderId, developerPayload);
        }
    }
}
