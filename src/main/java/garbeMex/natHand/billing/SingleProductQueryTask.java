/*
 * Queries details for a single product id and type and hands the billing client's response
 * straight to the caller's listener. If the static billing client is null it returns without
 * calling the listener.
 */
package garbeMex.natHand.billing;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

class SingleProductQueryTask implements Runnable {
    final BillingManager owner;
    final String productId;
    final String productType;
    final ProductDetailsResponseListener listener;


    SingleProductQueryTask(BillingManager owner, String productId, String productType, ProductDetailsResponseListener listener) {
        this.owner = owner;
        this.productId = productId;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (BillingManager.billingClient == null) {
            return;
        }
        new ArrayList<>();
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build());

        // Exactly one product was added above, so once a client exists the query is always sent.
        if (!productList.isEmpty()) {
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList).build();
            // Errors and results both reach the caller's listener unchanged; this task adds no
            // handling of its own.
            BillingManager.billingClient.queryProductDetailsAsync(queryProductDetailsParams, listener);
        }
    }


}
