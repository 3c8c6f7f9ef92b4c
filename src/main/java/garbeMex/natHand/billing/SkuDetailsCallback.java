package garbeMex.natHand.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import garbeMex.natHand.crypto.AdLogger;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import crypto.StringDecoder;

import java.util.List;

class SkuDetailsCallback implements SkuDetailsResponseListener
{
    final QuerySkuDetailsTask task;

    SkuDetailsCallback(QuerySkuDetailsTask task)
    {
        this.task = task;
    }

    /**
     * Listener directly given to BillingClient during call to {@link BillingClient#querySkuDetailsAsync(SkuDetailsParams, SkuDetailsResponseListener)}
     *
     * <p>
     * Sends the task's listener the SKU data if the response is successful
     * </p>
     *
     * @param result Any result returned by the Google Play billing servers after product data was queried
     * @param skuDetailsList The result of querying the products under the SKU type given, returned only if result is successful
     */
    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult result, @Nullable List<SkuDetails> skuDetailsList)
    {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null)
        {
            AdLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -70),
                    StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -70) + result.getDebugMessage());
            AdLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -70),
                    StringDecoder.decodeMasked(new byte[]{}, (byte) -70, new byte[]{}) + skuDetailsList.size());
            for (SkuDetails details : skuDetailsList)
            {
                AdLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -70),
                        StringDecoder.decodeKeyed((byte) -70, new byte[]{}, new byte[]{}) + details.getSku());
            }

            task.listener.onSkuDetailsLoaded(task.skuType, skuDetailsList, true);
        }
        else
        {
            task.listener.onBillingError(EventType.PRODUCTS_QUERY, result, true, task.skuType);
            if (BillingManager.debugEnabled)
            {
                BillingManager.log(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -70) + result.getResponseCode()
                        + StringDecoder.decodeKeyed((byte) -70, new byte[]{}, new byte[]{}) + result.getDebugMessage());
            }
        }
    }
}
