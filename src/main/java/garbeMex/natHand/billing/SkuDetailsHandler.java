package garbeMex.natHand.billing;

import garbeMex.natHand.crypto.AdLogger;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import crypto.StringDecoder;

import java.util.List;

class SkuDetailsHandler implements SkuDetailsResponseListener
{
    final BillingManager billingManager;
    private String sku;
    private String skuType;

    public SkuDetailsHandler(BillingManager billingManager, String sku, String type)
    {
        this.billingManager = billingManager;
        this.sku = sku;
        this.skuType = type;
    }

    /**
     * Listener directly given to BillingClient during call to {@link BillingClient#querySkuDetailsAsync(SkuDetailsParams, SkuDetailsResponseListener)}
     *
     * <p>
     * Sends to all Billing's listeners the SKU data if the response is successful
     * </p>
     *
     * @param result Any result returned by the Google Play billing servers after product data was queried
     * @param skuDetailsList The result of querying the products under the SKU corresponding to this handler, returned only if result is successful
     */
    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList)
    {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null)
        {
            AdLogger.log(StringDecoder.decodeKeyed((byte) 13, new byte[]{}, new byte[]{}),
                    StringDecoder.decodeKeyed((byte) 13, new byte[]{}, new byte[]{}) + result.getDebugMessage());
            AdLogger.log(StringDecoder.decodeKeyed((byte) 13, new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 13) + skuDetailsList.size());
            for (SkuDetails details : skuDetailsList)
            {
                AdLogger.log(StringDecoder.decodeKeyed((byte) 13, new byte[]{}, new byte[]{}),
                        StringDecoder.decodeMasked(new byte[]{}, (byte) 13, new byte[]{}) + details.getSku());
            }

            for (BillingListener listener : BillingManager.listeners)
            {
                listener.onSkuDetailsLoaded(sku, skuDetailsList, listener.purchaseToken.equals(skuType));
            }
        }
        else
        {
            for (BillingListener listener : BillingManager.listeners)
            {
                listener.onBillingError(EventType.PRODUCTS_QUERY, result, listener.purchaseToken.equals(skuType), sku);
            }

            if (BillingManager.debugEnabled)
            {
                BillingManager.log(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 13) + result.getResponseCode()
                        + StringDecoder.decodeKeyed((byte) 13, new byte[]{}, new byte[]{}) + result.getDebugMessage());
            }
        }
    }
}
