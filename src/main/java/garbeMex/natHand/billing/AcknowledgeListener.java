/*
 * Receives the result of acknowledging one purchase and passes it to every listener in
 * BillingManager.listeners. Success reports the purchase as updated. Failure reports an
 * ACKNOWLEDGE_FAILURE with the SKU type of the purchase's first product and, when logging is on,
 * logs the response code and debug message.
 */
package garbeMex.natHand.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import crypto.StringDecoder;

class AcknowledgeListener
        implements AcknowledgePurchaseResponseListener {
    /**
     * Used only on failure, to look up the SKU type of the purchase's first product.
     */
    final BillingManager manager;
    private String productType;
    private Purchase purchase;

    public AcknowledgeListener(BillingManager manager, String productType, Purchase purchase) {
        this.manager = manager;
        this.productType = productType;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Response code 0 is the Play Billing OK code. Every listener gets the purchase plus a
        // flag that is true only when its productId equals productType.
        if (billingResult.getResponseCode() == 0) {
            for (BillingListener billingListener : BillingManager.listeners) {
                billingListener.onPurchaseUpdated(this.purchase, billingListener.productId.equals(this.productType));
            }
        } else {
            for (BillingListener billingListener : BillingManager.listeners) {
                // A purchase with at least one product supplies its first product's SKU type, and
                // the continue skips the fallback call so each listener is notified once.
                if (this.purchase.getProducts().size() > 0) {
                    billingListener.onBillingFailure(
                            BillingEvent.ACKNOWLEDGE_FAILURE, billingResult, billingListener.productId.equals(this.productType), this.manager.getSkuType(this.purchase.getProducts().get(0)));
                    continue;
                }
                // Reached only when the purchase lists no products, so an empty string is passed
                // in place of a SKU type.
                billingListener.onBillingFailure(
                        BillingEvent.ACKNOWLEDGE_FAILURE, billingResult, billingListener.productId.equals(this.productType), "");
            }
            if (BillingManager.loggingEnabled) {
                BillingManager.logDebug(StringDecoder.decodeWithByte(new byte[]{},
                        (byte) -5, new byte[]{}) + billingResult
                        .getResponseCode() + StringDecoder.decodeWithTrailingByte(new byte[]{},
                        new byte[]{}, (byte) -5) + billingResult.getDebugMessage());
            }
        }
    }
}
