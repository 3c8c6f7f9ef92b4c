/*
 * Turns a product details result into a Play Billing purchase screen for a user who already holds
 * a purchase. The first product in the result decides the flow. If it is the purchase's first
 * product, a plain purchase flow is launched; otherwise a subscription replacement flow uses the
 * old purchase token. Any exception along the way is logged and reported to every listener as
 * PRODUCT_DETAILS_ERROR.
 */
package garbeMex.natHand.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import garbeMex.natHand.logging.Logger;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.common.collect.ImmutableList;

import crypto.StringDecoder;

import java.util.List;

class PurchaseFlowListener
        implements ProductDetailsResponseListener {
    final BillingManager manager;
    /**
     * Its product list picks the flow, and its token identifies the subscription being replaced.
     */
    final Purchase purchase;
    final Activity activity;
    /**
     * Used only to build each listener's match flag when reporting an error.
     */
    final String productId;

    PurchaseFlowListener(BillingManager billingManager, Purchase purchase, Activity activity, String productId) {
        this.manager = billingManager;
        this.purchase = purchase;
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult) {
        try {
            List<ProductDetails> list = queryProductDetailsResult.getProductDetailsList();
            // A null or empty result launches nothing and notifies no listener.
            if (list != null && !list.isEmpty()) {
                // For example, a purchase for "gold" with details starting at "gold" relaunches
                // the same product. Details starting at "silver", or a purchase with no products,
                // take the replacement branch.
                if (this.purchase.getProducts().size() > 0 && list.get(0).getProductId().equals(this.purchase.getProducts().get(0))) {
                    // Only the first offer of the first product is used; a product without
                    // subscription offer details throws here and ends in the catch block.
                    ImmutableList<BillingFlowParams.ProductDetailsParams> immutableList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(list.get(0)).setOfferToken(list.get(0).getSubscriptionOfferDetails().get(0).getOfferToken()).build());
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(immutableList).setIsOfferPersonalized(true).build();
                    // The result returned by launchBillingFlow is not checked here.
                    BillingManager.billingClient.launchBillingFlow(this.activity, billingFlowParams);
                } else {
                    // Replace the subscription held by the existing purchase
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder()
                            .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(this.purchase.getPurchaseToken())
                            .setSubscriptionReplacementMode(1).build()).setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(list.get(0))
                                    .setOfferToken(list.get(0).getSubscriptionOfferDetails().get(0).getOfferToken()).build()));
                    BillingFlowParams billingFlowParams = builder.setIsOfferPersonalized(true).build();
                    BillingManager.billingClient.launchBillingFlow(this.activity, billingFlowParams);
                }
            }
        }
        catch (Exception e) {
            // Catching Exception means nothing thrown while building or launching either flow
            // escapes this callback.
            Logger.logError(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{},
                            (byte) 110), StringDecoder.decodeWithTrailingByte(new byte[]{},
                            new byte[]{}, (byte) 110) + e.getMessage());
            for (BillingListener listener : BillingManager.listeners) {
                listener.onBillingError(BillingEvent.PRODUCT_DETAILS_ERROR,
                        listener.productId.equals(this.productId));
            }
        }
    }
}
