/*
 * Hands every purchase returned by a purchase query to the manager's general result handling,
 * using a context prepared from the stored activity. It does no per-purchase matching and passes
 * no payloads.
 */
package garbeMex.natHand.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import crypto.StringDecoder;

import java.util.List;

class PurchaseRestoreListener implements PurchasesResponseListener {
    final BillingManager owner;
    final Activity activity;

    PurchaseRestoreListener(BillingManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchaseList) {
        // The list is passed on exactly as received, even when it is empty.
        owner.handleQueryResult(owner.prepareContext(activity), StringDecoder.decode(new byte[]{}, (byte) -29, new byte[]{}), purchaseList);
    }
}
