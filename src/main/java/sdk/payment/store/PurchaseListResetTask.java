/*
 * Runnable that acts only when a client exists and a purchase flow is active. It empties
 * pendingProducts, clears needsRestore and hasPendingPurchase, queries products with a log on each
 * side, then checks subscriptions for the current activity. Otherwise it posts status -1.
 */
package sdk.payment.store;

import crypto.StringDecoder;

import java.util.ArrayList;

class PurchaseListResetTask implements Runnable {

    @Override
    public void run() {
        if (BillingController.billingClient != null && BillingController.purchaseFlowActive) {
            if (BillingController.billingClient != null) {
                // The list is created on first use so clear never meets null, and it is cleared
                // before the queries run, so nothing from an earlier pass remains.
                if (BillingController.pendingProducts == null)
                    BillingController.pendingProducts = new ArrayList<>();
                BillingController.pendingProducts.clear();
                BillingController.needsRestore = false;
                BillingController.hasPendingPurchase = false;
                BillingController.logTimed(StringDecoder.decode((byte) 0x69, new byte[]{}, new byte[]{}));

                BillingController.queryProductsFallback(BillingController.activity);
                BillingController.logTimed(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x69));

                // Check subscriptions
                BillingController.checkSubscriptions(BillingController.activity);
            }
        } else {

            BillingController.postStatus(-1, StringDecoder.decode(new byte[]{}, (byte) 0x69, new byte[]{}));
        }
    }
}
