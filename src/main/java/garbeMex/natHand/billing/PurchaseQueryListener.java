/*
 * Receives the result of a purchase query. It first passes the whole list to the manager's general
 * handling, with a context prepared from the activity. It then matches each purchase to a
 * caller-supplied payload and hands it to the manager's per-purchase handling. The skus and
 * payloads lists run in parallel, so the payload at the same index as a product id belongs to that
 * product.
 */
package garbeMex.natHand.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import crypto.StringDecoder;

import java.util.List;

class PurchaseQueryListener implements PurchasesResponseListener {

    final BillingManager manager;
    final Activity activity;
    final List skus;
    final List payloads;

    PurchaseQueryListener(BillingManager manager, Activity activity, List skus, List payloads) {
        this.manager = manager;
        this.activity = activity;
        this.skus = skus;
        this.payloads = payloads;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchaseList) {
        manager.handleQueryResult(manager.prepareContext(activity), StringDecoder.decode(new byte[]{}, (byte) -29, new byte[]{}), purchaseList);

        if (purchaseList == null) return;

        for (Purchase purchase : purchaseList) {
            if (purchase.getProducts().size() > 0) {
                // Only the first product id of a purchase is looked up. A purchase whose first id
                // is not in skus gets -1 and is skipped.
                int position = skus.indexOf(purchase.getProducts().get(0));
                if (position != -1) {
                    // Suppose there are three skus and one payload, and the match is at index 2.
                    // The purchase is still handled, but with a null payload, just as when
                    // payloads is null.
                    if (payloads == null || position >= payloads.size()) {
                        manager.handlePurchase(activity, purchase, null);
                    } else {
                        manager.handlePurchase(activity, purchase, (String) payloads.get(position));
                    }
                }
            } else {
                // A purchase with no products is passed on with a null payload rather than
                // dropped.
                manager.handlePurchase(activity, purchase, null);
            }
        }
    }
}
