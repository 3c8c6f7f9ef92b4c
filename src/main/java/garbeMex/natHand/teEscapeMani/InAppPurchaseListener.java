/*
 * When the answer is OK and carries a list, each purchase whose first product id is in
 * progPaleSear.productIds is logged, added to pendingProducts and passed to handlePurchase.
 * Whatever the answer, purchasesAvailable is then set and checkPurchasesReady is called.
 */
package garbeMex.natHand.teEscapeMani;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import crypto.StringDecoder;

import java.util.List;

/**
 * Restore: hands the owned in-app purchases to the engine, as PurchasesQueryListener does for subscriptions,
 * and marks the in-app side as done.
 */
class InAppPurchaseListener implements PurchasesResponseListener {

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchasesList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchasesList != null) {
            progPaleSear.logTimestamped(StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}) + purchasesList.size());
            for (Purchase purchase : purchasesList) {
                // Purchases with no products are skipped, and only the first product id of each
                // one is matched.
                if (purchase.getProducts().size() > 0 && progPaleSear.productIds.contains(purchase.getProducts().get(0))) {
                    progPaleSear.logTimestamped(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 82) + purchase.getProducts().get(0));
                    progPaleSear.pendingProducts.add(purchase.getProducts().get(0));
                    progPaleSear.handlePurchase(purchase);
                }
            }
        }
        // Reached on a failed query too, so the readiness check still runs when this query goes
        // wrong.
        progPaleSear.purchasesAvailable = true;
        progPaleSear.checkPurchasesReady();
    }
}
