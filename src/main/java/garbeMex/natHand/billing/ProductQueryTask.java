/*
 * Builds one product-details query covering every SKU in one of BillingManager's two static SKU
 * lists, chosen by product type, and sends it asynchronously through the shared static billing
 * client. The response goes to a ProductDetailsDispatcher that carries the same type and key. If
 * the client is missing, every registered listener gets an error callback instead and nothing is
 * queried. The key picks out the listener concerned, since each listener compares its own
 * productId with it.
 */
package garbeMex.natHand.billing;

import garbeMex.natHand.logging.Logger;

import com.android.billingclient.api.QueryProductDetailsParams;

import crypto.StringDecoder;

import java.util.ArrayList;
import java.util.List;

class ProductQueryTask implements Runnable {
    final BillingManager owner;
    final String key;
    final String productType;


    ProductQueryTask(BillingManager owner, String key, String productType) {
        this.owner = owner;
        this.key = key;
        this.productType = productType;
    }

    @Override
    public void run() {
        // The client is read from a static field only when the task runs, so it can be null here
        // even if it existed when the task was scheduled.
        if (BillingManager.billingClient == null) {
            // No billing client: report the error to every listener
            for (BillingListener listener : BillingManager.listeners) {
                // Every listener gets the callback, and the flag is true only where productId
                // equals key; a null key makes it false for all.
                listener.onBillingError(BillingEvent.ERROR,
                        listener.productId.equals(key));
            }
            return;
        }
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        // The type string that selects the branch is also set as each product's type, so the query
        // type always matches the SKU list that was chosen.
        if (productType.equals(StringDecoder.decodeWithByte(new byte[]{}, (byte) 109, new byte[]{}))) {
            for (String productId : BillingManager.inAppSkus) {
                Logger.logVerbose(StringDecoder.decodeWithByte(new byte[]{}, (byte) 109, new byte[]{}), StringDecoder.decodeWithRandom((byte) 109, new byte[]{}, new byte[]{}) + productId);
                productList.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(StringDecoder.decodeWithByte(new byte[]{}, (byte) 109, new byte[]{}))
                        .build());
            }
        } else if (productType.equals(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 109))) {
            for (String productId : BillingManager.subsSkus) {
                Logger.logVerbose(StringDecoder.decodeWithByte(new byte[]{}, (byte) 109, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 109) + productId);
                productList.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 109))
                        .build());
            }
        }

        // A type matching neither branch, or an empty SKU list, leaves the list empty, so nothing
        // is sent and no listener is told.
        if (!productList.isEmpty()) {

            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList).build();
            BillingManager.billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsDispatcher(productType, key));
        }
    }

}
