/*
 * Receives the result of a SKU details query and opens the Play billing purchase screen on the
 * stored activity for the first SKU returned. When that SKU matches the first SKU of the stored
 * purchase, a plain purchase flow is launched. Otherwise the flow is built as a subscription
 * replacement of the stored purchase, using its token and immediate time proration.
 */
package garbeMex.natHand.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class BillingFlowLauncher implements SkuDetailsResponseListener {
    final BillingManager manager;
    final Purchase purchase;
    final Activity activity;
    BillingFlowLauncher(BillingManager manager, Purchase purchase, Activity activity) {
        this.manager = manager;
        this.purchase = purchase;
        this.activity = activity;
    }
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // A null or empty list, which includes a failed query, launches nothing and reports
        // nothing back to anyone.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            // Only the first detail entry is compared; e.g. purchase SKUs [a] with details [b,
            // ...] take the replacement branch, as does a purchase with no SKUs at all.
            if (purchase.getSkus().size() > 0 && skuDetailsList.get(0).getSku().equals(purchase.getSkus().get(0))) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList.get(0))
                        .build();
                BillingManager.billingClient.launchBillingFlow(activity, flowParams);
            } else {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSubscriptionUpdateParams(
                                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                        .setOldSkuPurchaseToken(purchase.getPurchaseToken())
                                        .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
                                        .build())
                        .setSkuDetails(skuDetailsList.get(0))
                        .build();
                BillingManager.billingClient.launchBillingFlow(activity, flowParams);
            }
        }
    }
}
