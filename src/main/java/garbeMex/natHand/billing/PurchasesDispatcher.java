/*
 * Sends the result of a purchases query to every listener in BillingManager.listeners. With
 * response code 0 and a non-null list, each listener gets the full list; otherwise each gets
 * PURCHASES_QUERY_FAILURE.
 */
package garbeMex.natHand.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class PurchasesDispatcher implements PurchasesResponseListener {
    final BillingManager manager;
    /**
     * Used only on failure, where it is matched against each listener's productId; successful
     * results carry no per-listener flag.
     */
    private String accountTag;

    public PurchasesDispatcher(BillingManager manager, String accountTag) {
        this.manager = manager;
        this.accountTag = accountTag;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (BillingListener billingListener : BillingManager.listeners) {
                billingListener.onPurchasesQueried(list);
            }
        } else {
            for (BillingListener billingListener : BillingManager.listeners) {
                billingListener.onBillingFailure(BillingEvent.PURCHASES_QUERY_FAILURE, billingResult,
                        billingListener.productId.equals(this.accountTag), null);
            }
        }
    }
}
