/*
 * Handles the Play Billing purchase-history reply. On an OK response with a non-null list, it logs
 * the record count and each record. Any record whose first product id appears in
 * BillingManager.purchasedList has that id queued in pendingProducts and is handed to
 * processPurchaseRecord. Whatever the outcome, it then sets hasPendingPurchase and logs the
 * restore state, so code waiting on that flag moves on even after a failed query.
 */
package garbeMex.natHand.teEscapeMani;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import crypto.StringDecoder;

import java.util.List;

class PurchaseHistoryListener implements PurchaseHistoryResponseListener {
    @Override
    public void onPurchaseHistoryResponse(@NonNull BillingResult responseCode, @Nullable List<PurchaseHistoryRecord> purchases) {
        // A failure code or a null list skips the loop but still reaches the flag update below.
        if (responseCode != null && responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            BillingManager.logTimed(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 105) + purchases.size());
            for (PurchaseHistoryRecord item : purchases) {
                BillingManager.logTimed(StringDecoder.decode((byte) 105, new byte[]{}, new byte[]{}) + item.toString());
                // Only products from the known list are restored
                if (item.getProducts().size() > 0 && BillingManager.purchasedList.contains(item.getProducts().get(0))) {
                    BillingManager.logTimed(StringDecoder.decode((byte) 105, new byte[]{}, new byte[]{}) + item.getProducts().get(0));
                    BillingManager.pendingProducts.add(item.getProducts().get(0));
                    BillingManager.processPurchaseRecord(item);
                }
            }
        }
        // Set after the loop, so it marks the history query as finished, not that anything was
        // restored.
        BillingManager.hasPendingPurchase = true;
        BillingManager.logRestoreState();

    }
}
