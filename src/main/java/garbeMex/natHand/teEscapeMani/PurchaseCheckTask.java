/*
 * Runnable that starts a purchase for one sku using the static state held in BillingController. It
 * returns with only a log when no activity is set. It reports error -2 while a purchase is
 * pending, and -1 when the client is missing or not initialized. A sku in productIds goes straight
 * to launchPurchase. A sku in purchaseTokens first fetches data with the public key and stores it
 * as appId. It then queries subscription purchases and, on the UI thread, either handles the first
 * existing purchase or starts a new one. A sku in neither list does nothing.
 */
package garbeMex.natHand.teEscapeMani;

import androidx.annotation.NonNull;

import garbeMex.natHand.billing.BillingCallback;
import garbeMex.natHand.crypto.FileLogger;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import crypto.StringDecoder;

import java.util.List;

class PurchaseCheckTask implements Runnable {

    final String sku;

    PurchaseCheckTask(String sku) {
        this.sku = sku;
    }

    @Override
    public void run() {
        if (BillingController.activity == null) {
            FileLogger.logInfo(BillingController.TAG, StringDecoder.decode(new byte[]{}, (byte) 0x56, new byte[]{}));
            return;
        }
        if (BillingController.billingClient != null && BillingController.initialized) {
            // Only one flow at a time: while the pending flag is set, a second start is rejected
            // with -2 and is not retried.
            if (BillingController.purchasePending) {
                BillingController.sendError(-2,
                        StringDecoder.decode((byte) 0x56, new byte[]{}, new byte[]{}));
                return;
            }
            if (BillingController.billingClient != null) {
                try {
                    // productIds is checked first, so a sku present in both lists always goes to
                    // launchPurchase.
                    if (BillingController.productIds.contains(sku)) {
                        BillingController.billingClient.launchPurchase(BillingController.activity, sku);
                    } else if (BillingController.purchaseTokens.contains(sku)) {
                        // The result arrives through the callback, possibly after run has
                        // returned; a failure logs the message and reports -2.
                        BillingController.billingClient.fetchPurchaseToken(BillingController.publicKey, new BillingCallback() {
                            @Override
                            public void onFail(String message) {
                                FileLogger.logInfo(BillingController.TAG, StringDecoder.decode((byte) -0x2, new byte[]{}, new byte[]{}) + message);
                                BillingController.sendError(-2, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -0x2));
                            }

                            @Override
                            public void onSuccess(String data) {
                                // appId is shared static state, so later tasks see this value; it
                                // is logged at debug level right after.
                                BillingController.appId = data;
                                FileLogger.logDebug(BillingController.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -0x2) + BillingController.appId);
                                // A false return sends the code below straight to startPurchase
                                // instead of waiting for the listener.
                                boolean checkHistory = BillingController.billingClient.querySubsPurchasesAsync(BillingController.activity, new PurchasesResponseListener() {
                                    @Override
                                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                        // The listener's result is moved onto the UI thread before
                                        // handlePurchase or startPurchase touch the activity.
                                        BillingController.activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Only the first purchase in the list is handled; a
                                                // null or empty list leads to a fresh startPurchase.
                                                if (list != null && list.size() > 0) {
                                                    BillingController.billingClient.handlePurchase(BillingController.activity, list.get(0), sku);
                                                } else {
                                                    BillingController.billingClient.startPurchase(BillingController.activity, sku);
                                                }
                                            }
                                        });
                                    }
                                });
                                if (!checkHistory) {
                                    BillingController.billingClient.startPurchase(BillingController.activity, sku);
                                }
                            }
                        });
                    }
                } catch (final Exception e) {
                    // Only exceptions thrown directly by the calls above land here, as error -1
                    // with their message; code in the async callbacks runs later and is outside
                    // this try.
                    BillingController.sendError(-1, e.getMessage());
                    FileLogger.logDebug(BillingController.TAG, e.getMessage());
                }
            }
        } else {

            // Reached when the client is null or not yet initialized.
            BillingController.sendError(-1, StringDecoder.decode((byte) 0x56, new byte[]{}, new byte[]{}));
        }
    }
}
