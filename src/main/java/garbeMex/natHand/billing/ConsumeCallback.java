package garbeMex.natHand.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import crypto.StringDecoder;

/**
 * Callback for purchase consumption requests.
 * 
 * Notifies all registered listeners of the success or failure of consuming
 * a purchase, telling each listener whether the product is its own.
 */
class ConsumeCallback implements ConsumeResponseListener {
    // Reference to the billing manager that initiated the consume request
    final BillingManager manager;
    
    // ID of the product being consumed
    private String productId;
    
    // Purchase object being consumed
    private Purchase purchase;

    /**
     * Constructor for the consume callback.
     *
     * @param manager The billing manager that initiated the consume request
     * @param productId The ID of the product being consumed
     * @param purchase The Purchase object being consumed
     */
    public ConsumeCallback(BillingManager manager, final String productId, final Purchase purchase) {
        this.manager = manager;
        this.productId = productId;
        this.purchase = purchase;
    }

    /**
     * Called when the consume response is received.
     *
     * @param billingResult The result of the billing operation
     * @param purchaseToken The token of the consumed purchase
     */
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Notify all registered listeners of successful consumption
            for (BillingListener lis : BillingManager.listeners) {
                lis.onPurchaseConsumed(purchase, purchaseToken, lis.productId.equals(productId));
            }
        } else {
            // Notify all registered listeners of failed consumption
            for (BillingListener lis : BillingManager.listeners) {
                lis.onBillingFailure(BillingEvent.CONSUME_FAILED, billingResult, lis.productId.equals(productId), null);
            }
            if (BillingManager.loggingEnabled) {
                BillingManager.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) 69,
                        new byte[]{}) + billingResult.getResponseCode()
                        + StringDecoder.decodeWithTrailingByte(new byte[]{},
                        new byte[]{}, (byte) 69) + billingResult.getDebugMessage());
            }
        }
    }
}
