package garbeMex.natHand.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import crypto.StringDecoder;

class AcknowledgeHandler implements AcknowledgePurchaseResponseListener
{
    final BillingManager manager;
    private String type;
    private Purchase purchase;

    public AcknowledgeHandler(BillingManager manager, String type, Purchase purchase)
    {
        this.manager = manager;
        this.type = type;
        this.purchase = purchase;
    }

    /**
     * If the acknowledgment of purchase is successfully sent to the server,
     * then the provided purchase is sent to all listeners.
     *
     * @param result The BillingResult associated with the given acknowledge request
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result)
    {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
        {
            for (BillingListener listener : BillingManager.listeners)
            {
                listener.onPurchaseUpdated(purchase, listener.purchaseToken.equals(type));
            }
            return;
        }

        for (BillingListener listener : BillingManager.listeners)
        {
            // the first product of the purchase, if any, identifies the failed acknowledgement
            if (purchase.getProducts().size() > 0)
            {
                listener.onBillingError(EventType.ACKNOWLEDGE, result, listener.purchaseToken.equals(type), manager.resolveSku(purchase.getProducts().get(0)));
            }
            else
            {
                listener.onBillingError(EventType.ACKNOWLEDGE, result, listener.purchaseToken.equals(type), "");
            }
        }

        if (BillingManager.debugEnabled)
        {
            BillingManager.log(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -95)
                    + result.getResponseCode() + StringDecoder.decodeKeyed((byte) -95, new byte[]{}, new byte[]{})
                    + result.getDebugMessage());
        }
    }
}
