/*
 * Turns a SKU details response into a purchase screen. When details come back, it builds billing
 * flow parameters from them and launches the flow on the stored activity through the manager's
 * shared static billing client.
 */
package garbeMex.natHand.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class SkuDetailsListener implements SkuDetailsResponseListener {
    final BillingManager owner;
    final Activity activity;

    SkuDetailsListener(BillingManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // A null or empty list ends the callback quietly: no flow starts and the response code is
        // never examined.
        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            return;
        }

        // Only the first entry is offered for purchase; any further details in the list are
        // ignored.
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetailsList.get(0))
                .build();

        BillingManager.billingClient.launchBillingFlow(activity, params);
    }
}
