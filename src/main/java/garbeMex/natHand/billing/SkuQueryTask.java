/*
 * Runnable that loads details for every configured SKU of one type. It takes either
 * BillingManager's in-app list or its subscription list and sends them in one query. The answer
 * goes to a new SkuDetailsHandler tied to the requested product identifier.
 */
package garbeMex.natHand.billing;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import crypto.StringDecoder;

import java.util.ArrayList;

class SkuQueryTask implements Runnable {
    final String productId;
    final String type;
    final BillingManager manager;
    SkuQueryTask(BillingManager manager, String productId, String type) {
        this.manager = manager;
        this.productId = productId;
        this.type = type;
    }
    @Override
    public void run() {
        // With no client, every observer is told at once that products have loaded, each flagged
        // by whether its purchaseToken equals productId.
        if (BillingManager.billingClient == null) {
            for (PurchaseObserver observer : BillingManager.observers) {
                observer.onProductsLoaded(EventType.PRODUCTS_LOADED,
                        observer.purchaseToken.equals(productId));
            }
            return;
        }
        ArrayList<String> productIds = new ArrayList<>();
        // A type matching neither string leaves the list empty, and so does an empty configured
        // list. No query is then sent and, unlike the missing-client case, observers hear nothing.
        if (type.equals(StringDecoder.decode(new byte[]{}, (byte) -29, new byte[]{}))) {
            productIds.addAll(BillingManager.inAppSkus);
        } else if (type.equals(StringDecoder.decode((byte) -29, new byte[]{}, new byte[]{}))) {
            productIds.addAll(BillingManager.subsSkus);
        }
        if (!productIds.isEmpty()) {
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(productIds).setType(type);
            SkuDetailsResponseListener listener = new SkuDetailsHandler(manager, type, productId);
            BillingManager.billingClient.querySkuDetailsAsync(params.build(), listener);
        }
    }
}
