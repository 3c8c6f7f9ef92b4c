/*
 * Handles one Google Play Billing purchase on its own Runnable, judged against static state held
 * in BillingController: the product lists, the billing client, the activity and the pending set.
 * Only the purchase's first product id is ever checked. A listed product not yet bought, and with
 * an entry in BillingManager's product messages, gets an asynchronous purchase query whose answer
 * is handled on the UI thread. Any other product goes down a restore path if it is pending, or
 * into a purchase flow if not. Every failure is reported through postFailure with code -1.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.crypto.FileLogger;
import garbeMex.natHand.crypto.StringUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import crypto.StringDecoder;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Pairs the purchase with a JSON object that is read only on the pending-restore path, where it
 * supplies the validity check and the stored token.
 */
class PurchaseHandler implements Runnable {

    final Purchase purchase;
    final JSONObject json;

    PurchaseHandler(Purchase purchase, JSONObject json) {
        this.purchase = purchase;
        this.json = json;

    }

    /**
     * Exceptions not handled by the inner try end in the outer catch, so a failing run reports a
     * failure and does not throw out of the Runnable.
     */
    @Override
    public void run() {
        try {
            // Both lists must be non-null, and the product must be in skuList and absent from
            // purchasedList, or control goes to the else branch. For example, with skuList [a, b]
            // and purchasedList [b], product a takes this branch and product b takes the else
            // branch.
            if (BillingController.skuList != null && BillingController.skuList.contains(purchase.getProducts().get(0)) && BillingController.purchasedList != null && !BillingController.purchasedList.contains(purchase.getProducts().get(0))) {
                Map<String, String> messages = BillingManager.getProductMessages();
                for( String key :messages.keySet()){
                    FileLogger.logDebug(BillingController.TAG, StringDecoder.decodeKeyFirst((byte) 87, new byte[]{}, new byte[]{}) + key + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 87, new byte[]{}) +messages.get(key));
                }
                // This check has no else, so a product with no message entry ends run() with
                // nothing done beyond the logging above.
                if (messages.containsKey(purchase.getProducts().get(0))) {
                    FileLogger.logDebug(BillingController.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 87, new byte[]{}) + purchase.getProducts().get(0));
                    // queryPurchases reports through its boolean whether the query was started;
                    // the result comes back later through the listener, which moves the handling
                    // onto the UI thread.
                    boolean state = BillingController.billingClient.queryPurchases(BillingController.activity, new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull final List<Purchase> list) {
                            BillingController.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null result list is reported as failure -1, and nothing
                                    // further is done for this purchase.
                                    if (list == null) {
                                        FileLogger.logDebug(BillingController.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 16, new byte[]{}));
                                        BillingController.postFailure(-1, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 16));
                                        return;
                                    }
                                    // Compares only the first product of each returned purchase
                                    // and stops at the first match.
                                    boolean localHasFoundSku = false;
                                    for (Purchase purchase1 : list) {
                                        String sku = purchase1.getProducts().get(0);
                                        if (sku.equals(purchase.getProducts().get(0))) {
                                            localHasFoundSku = true;
                                            break;
                                        }
                                    }
                                    FileLogger.logWarning(BillingController.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 16) + localHasFoundSku);
                                    if (localHasFoundSku) {
                                        FileLogger.logDebug(BillingController.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 16));
                                        // The client is checked again here because this code runs
                                        // in a later callback, after run() has already returned.
                                        if(BillingController.billingClient!=null){
                                            BillingController.billingClient.handleAlreadyOwned(BillingController.activity, purchase);
                                        }
                                    } else {
                                        // When the query does not show the product, the payload is
                                        // posted, and the product's entry is removed from the
                                        // messages map before the remaining map is passed to
                                        // cleanUpPurchases.
                                        FileLogger.logWarning(BillingController.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 16, new byte[]{}));
                                        BillingController.postTriplePayload(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                        messages.remove(purchase.getProducts().get(0));
                                        BillingManager.cleanUpPurchases(messages);
                                    }
                                }
                            });
                        }
                    });
                    // A false result means no callback is coming for this purchase, so the failure
                    // is posted here, straight away.
                    if (!state) {
                        FileLogger.logWarning(BillingController.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 87));
                        BillingController.postFailure(-1, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 87, new byte[]{}));
                    }
                }
            } else {
                // If billingClient is null, this branch logs and does nothing more.
                FileLogger.logWarning(BillingController.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 87, new byte[]{}));
                if (BillingController.billingClient != null) {
                    // Errors in this branch are caught here, logged, and posted as failure -1
                    // before they can reach the outer catch.
                    try {
                        FileLogger.logWarning(BillingController.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 87) + purchase.getProducts().get(0));
                        if (BillingController.pendingProducts.contains(purchase.getProducts().get(0))) {
                            FileLogger.logWarning(BillingController.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 87, new byte[]{}) + purchase.getProducts().get(0));
                            // Validity is computed before the token is read, so a blank token
                            // still pays for the isStillValid call even though its result is then
                            // unused.
                            boolean validContracToken = BillingController.isStillValid(json);
                            String existingToken = json.optString(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 87));
                            FileLogger.logWarning(BillingController.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 87) + existingToken);
                            if (!StringUtils.isBlank(existingToken)) {
                                FileLogger.logWarning(BillingController.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 87, new byte[]{}) + validContracToken);
                                // An invalid contract whose token equals one particular decoded
                                // value only triggers logEvent; no payload is posted and
                                // finishRestore is not called.
                                if (!validContracToken && StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 87).equals(existingToken)) {
                                    BillingManager.logEvent("");
                                }
                                // With a non-blank token, the payload is posted and the restore
                                // finished only when the contract is still valid.
                                if (validContracToken) {
                                    FileLogger.logWarning(BillingController.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 87, new byte[]{}) + purchase.getProducts().get(0));
                                    BillingController.postTriplePayload(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                    BillingController.finishRestore();
                                }
                            } else {
                                // With a blank token, the payload is posted and the restore
                                // finished with no validity check.
                                FileLogger.logWarning(BillingController.TAG, StringDecoder.decodeKeyFirst((byte) 87, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
                                FileLogger.logWarning(BillingController.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 87) + purchase.getOrderId());
                                FileLogger.logWarning(BillingController.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 87) + purchase.getDeveloperPayload());
                                BillingController.postTriplePayload(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                BillingController.finishRestore();
                                FileLogger.logWarning(BillingController.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 87, new byte[]{}) + purchase.getProducts().get(0));
                            }
                            // The product leaves the pending set whatever the token outcome, so a
                            // second run for the same purchase goes to launchPurchaseFlow instead
                            // of restoring again.
                            BillingController.pendingProducts.remove(purchase.getProducts().get(0));
                            FileLogger.logWarning(BillingController.TAG, StringDecoder.decodeKeyFirst((byte) 87, new byte[]{}, new byte[]{}));
                        } else {
                            FileLogger.logWarning(BillingController.TAG, StringDecoder.decodeKeyFirst((byte) 87, new byte[]{}, new byte[]{}) + purchase.getProducts().get(0));
                            // A product that is neither pending nor eligible for the first branch
                            // is handed to the client to start a purchase flow.
                            BillingController.billingClient.launchPurchaseFlow(BillingController.activity, purchase);
                        }
                    } catch (java.lang.Exception e) {
                        FileLogger.logDebug(BillingController.TAG, e.getMessage());
                        BillingController.postFailure(-1, e.getMessage());
                    }

                }
            }
        } catch (Exception ex) {
            // This also catches an empty product list, since getProducts().get(0) in the first
            // condition would throw an IndexOutOfBoundsException.
            BillingController.postFailure(-1, ex.getMessage());
            FileLogger.logDebug(BillingController.TAG, ex.getMessage());
        }
    }
}
