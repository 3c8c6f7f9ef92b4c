/*
 * Looks up product details for one SKU type and hands them to a single listener. The task picks
 * the shared SKU list that matches its type and starts an asynchronous query on the shared billing
 * client. SkuDetailsCallback later reads the listener and type back from this task.
 */
package garbeMex.natHand.billing;

import com.android.billingclient.api.SkuDetailsParams;

import crypto.StringDecoder;

import java.util.ArrayList;
import java.util.List;

class QuerySkuDetailsTask implements Runnable
{

    final BillingListener listener;
    final BillingManager manager;
    final String skuType;

    QuerySkuDetailsTask(BillingManager manager, BillingListener listener, String skuType)
    {
        this.manager = manager;
        this.listener = listener;
        this.skuType = skuType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
        // With no client there is nothing to query, so the listener is told at once and the task
        // ends.
        if (BillingManager.billingClient == null)
        {
            listener.onProductsLoaded(EventType.PRODUCTS_QUERY, true);
            return;
        }
        //set up the input parameters
        List<String> skus = new ArrayList<>();
        if (skuType.equals(StringDecoder.decodeMasked(new byte[]{}, (byte) -29, new byte[]{})))
        {
            skus.addAll(BillingManager.inAppSkus);
        }
        else if (skuType.equals(StringDecoder.decodeKeyed((byte) -29, new byte[]{}, new byte[]{})))
        {
            skus.addAll(BillingManager.subsSkus);
        }

        // An unmatched type or empty list sends no query, so the listener gets no callback at all.
        if (!skus.isEmpty())
        {
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skus).setType(skuType);

            BillingManager.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsCallback(this));
        }
    }
}
