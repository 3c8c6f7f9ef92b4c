package garbeMex.natHand.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import crypto.StringDecoder;

class ConsumeHandler implements ConsumeResponseListener
{
    final BillingManager manager;
    private String type;
    private Purchase purchase;

    public ConsumeHandler(BillingManager manager, String type, Purchase purchase)
    {
        this.manager = manager;
        this.type = type;
        this.purchase = purchase;
    }

    /**
     * Once a purchase is consumed, if the consumption is successful,
     * then this passes the purchase and consumption result to all listeners for further handling.
     *
     * @param result The result of the consumption option
     * @param token The token returned with the consume response
     */
    @Override
    public void onConsumeResponse(BillingResult result, String token)
    {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
        {
            for (BillingListener listener : BillingManager.listeners)
            {
                listener.onPurchaseHandled(purchase, token, listener.purchaseToken.equals(type));
            }
        }
        else
        {
            for (BillingListener listener : BillingManager.listeners)
            {
                listener.onBillingError(EventType.CONSUME, result, listener.purchaseToken.equals(type), null);
            }

            if (BillingManager.debugEnabled)
            {
                BillingManager.log(StringDecoder.decodeKeyed((byte) 41, new byte[]{}, new byte[]{})
                        + result.getResponseCode() + StringDecoder.decodeKeyed((byte) 41, new byte[]{}, new byte[]{})
                        + result.getDebugMessage());
            }
        }
    }
}
