/*
 * Passes the returned list unchanged to an OwnedPurchaseCheckTask on the activity's UI thread. The
 * BillingResult is not examined here.
 */
package garbeMex.natHand.teEscapeMani;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.Map;

/** PurchaseProcessor's query of the owned in-app purchases; the answer is checked on the UI thread. */
class OwnedPurchaseCheck implements PurchasesResponseListener {

    final PurchaseProcessor processor;
    /**
     * Keyed by product id: the task removes the purchase's first product id from it and then
     * stores it.
     */
    final Map<String, String> queriedPurchases;

    OwnedPurchaseCheck(PurchaseProcessor processor, Map<String, String> queriedPurchases) {
        this.processor = processor;
        this.queriedPurchases = queriedPurchases;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        progPaleSear.activity.runOnUiThread(new OwnedPurchaseCheckTask(this, purchases));
    }
}
