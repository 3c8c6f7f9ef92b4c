/*
 * Handles a purchases query reply. On an OK response, each purchase whose first product id is in
 * PurchaseManager.subscriptionIds has that id added to pendingProducts and is passed to
 * handlePurchase. Whatever the outcome, it then marks restored and calls checkPurchasesReady.
 */
package garbeMex.natHand.teEscapeMani;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import crypto.StringDecoder;

import java.util.List;

class PurchasesQueryListener implements PurchasesResponseListener {
    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchasesList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchasesList != null) {
            PurchaseManager.logTimestamped(StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}) + purchasesList.size());
            for (Purchase purchase : purchasesList) {
                PurchaseManager.logTimestamped(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 82) + purchase.toString());
                // Only the first product id is checked, and the size test avoids indexing an empty
                // product list.
                if (purchase.getProducts().size() > 0 && PurchaseManager.subscriptionIds.contains(purchase.getProducts().get(0))) {

                    PurchaseManager.logTimestamped(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 82) + purchase.getProducts().get(0));
                    // pendingProducts must already exist; PurchaseRefreshTask creates it before a
                    // refresh.
                    PurchaseManager.pendingProducts.add(purchase.getProducts().get(0));
                    PurchaseManager.handlePurchase(purchase);
                }
            }
        }
        // Set outside the OK check, so a failed query still completes the restore step.
        PurchaseManager.restored = true;
        PurchaseManager.checkPurchasesReady();

    }
}
