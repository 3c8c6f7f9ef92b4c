// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which cannot be had here.
// Only the members this project calls. It answers unpaid: setup succeeds, no product is owned, a query returns
// only what a test's own call added (addProductDetails, addPurchase), and a purchase completes only when a test
// calls sendPurchasesUpdated. Answers arrive on the main thread, as the real library's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    private static final List<ProductDetails> products = new ArrayList<>();
    private static final Map<String, String> productTypes = new LinkedHashMap<>();
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static final Map<String, String> ownedTypes = new LinkedHashMap<>();

    private final Builder builder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BillingFlowParams> launchedFlows = new ArrayList<>();
    private boolean ready;

    private BillingClient(Builder builder) {
        this.builder = builder;
    }

    /**
     * This stub ignores the context; the real builder keeps it for connecting to the Play Store
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: Google Play now offers this product under the given type. */
    public static void addProductDetails(String productType, ProductDetails details) {
        products.add(details);
        productTypes.put(details.getProductId(), productType);
    }

    /** Test hook: the user now owns this purchase of the given type. */
    public static void addPurchase(String productType, Purchase purchase) {
        owned.put(purchase.getPurchaseToken(), purchase);
        ownedTypes.put(purchase.getPurchaseToken(), productType);
    }

    /** Test hook: forget every product and purchase. */
    public static void clearStore() {
        products.clear();
        productTypes.clear();
        owned.clear();
        ownedTypes.clear();
    }

    /** Test hook: Google Play reports a purchase update to the listener the builder holds now. */
    public void sendPurchasesUpdated(final BillingResult result, final List<Purchase> purchases) {
        final PurchasesUpdatedListener listener = builder.listener;
        if (listener != null) {
            main.post(() -> listener.onPurchasesUpdated(result, purchases));
        }
    }

    /** Test hook: the purchase flows launched so far. */
    public List<BillingFlowParams> getLaunchedFlows() {
        return launchedFlows;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener listener) {
        // In this stub, ready turns true at once, before the posted callback runs. With the real
        // library, isReady is true only after the service connection is made.
        ready = true;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        // This stub answers OK for every feature name while ready. The real library checks the
        // name and can answer FEATURE_NOT_SUPPORTED.
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>()));
            return;
        }
        final List<Purchase> found = new ArrayList<>();
        for (Map.Entry<String, Purchase> e : owned.entrySet()) {
            if (ownedTypes.get(e.getKey()).equals(params.productType)) {
                found.add(e.getValue());
            }
        }
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), found));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED),
                    new QueryProductDetailsResult(new ArrayList<>())));
            return;
        }
        final List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.productList) {
            for (ProductDetails d : products) {
                if (d.getProductId().equals(p.productId) && productTypes.get(d.getProductId()).equals(p.productType)) {
                    found.add(d);
                }
            }
        }
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK), new QueryProductDetailsResult(found)));
    }

    /** Shows no purchase screen: the flow is recorded and no purchase follows from it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        launchedFlows.add(params);
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, final ConsumeResponseListener listener) {
        final String token = params.purchaseToken;
        final int code = !ready ? BillingResponseCode.SERVICE_DISCONNECTED
                : owned.remove(token) != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        ownedTypes.remove(token);
        main.post(() -> listener.onConsumeResponse(result(code), token));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final int code = !ready ? BillingResponseCode.SERVICE_DISCONNECTED
                : owned.containsKey(params.purchaseToken) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> listener.onAcknowledgePurchaseResponse(result(code)));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        public BillingClient build() {
            if (pendingPurchasesParams == null) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(this);
        }
    }
}
