/*
 * Handles purchase updates from the Play billing client and routes each purchase to every observer
 * registered in BillingManager's static list. For a successful result with purchases, each
 * purchase-observer pair is checked against a stored token-to-marker map. The purchase is then
 * handled, acknowledged or recorded as pending, depending on its state and its resolved SKU type.
 * Any other result is reported to every observer as a billing error. The productType field is
 * compared with each observer's purchaseToken to decide which observer an event concerns.
 */
package garbeMex.natHand.billing;

import androidx.annotation.Nullable;

import garbeMex.natHand.crypto.FileLogger;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import crypto.StringDecoder;

import java.util.List;
import java.util.Map;

class PurchasesUpdateHandler implements PurchasesUpdatedListener {
    final BillingManager manager;
    /**
     * Set from outside before updates arrive; it is also passed on to handlePurchase and
     * acknowledgePurchase as the product type.
     */
    public String productType;
    
    PurchasesUpdateHandler(BillingManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   @Nullable List<Purchase> purchases) {
        BillingManager.logDebug(StringDecoder.decode((byte) 114, new byte[]{},
                new byte[]{}) + billingResult.getResponseCode() + billingResult.getDebugMessage());
        // An OK code with a null list falls into the error branch, so observers still receive a
        // billing error event.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                for (PurchaseObserver observer : BillingManager.observers) {
                    // The map is fetched again on each observer pass rather than once per update.
                    Map<String, String> purchaseTokens = BillingManager.getPurchaseMap();
                    String pendingId = purchaseTokens.get(purchase.getPurchaseToken());
                    // A token already carrying this marker is logged and skipped for this observer
                    // only; the loop moves on to the next observer.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 114).equals(pendingId)) {
                        BillingManager.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 114) + purchase.getSkus().toString());
                        continue;
                    }
                    boolean ofInterest = observer.purchaseToken.equals(productType);
                    // shouldAcknowledge is asked of every observer, including ones that are not
                    // the target, before any state check runs.
                    boolean acknowledge = observer.shouldAcknowledge(purchase, ofInterest);
                    // When the observer is not the target, or the state is not PURCHASED, a
                    // PENDING purchase is still recorded by the branch below.
                    if (ofInterest
                            && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                            && purchase.getSkus().size() > 0) {
                        // The type of the first product is resolved through the manager and
                        // selects one of the two handling paths below.
                        String billingType = manager.resolveSkuType(purchase.getProducts().get(0));
                        BillingManager.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 114) + purchase.getProducts().toString() + StringDecoder.decode((byte) 114, new byte[]{}, new byte[]{}) + billingType);
                        // With skipPurchases set, a completed purchase is only logged and is
                        // neither handled nor acknowledged.
                        if (BillingManager.skipPurchases) {
                            continue;
                        }
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 114).equals(billingType)) {
                            // On this path an observer that asked for acknowledgement gets full
                            // handling through handlePurchase. Otherwise the purchase is only
                            // acknowledged, and only when autoAcknowledge is on and the purchase
                            // is not yet acknowledged.
                            if (acknowledge) {
                                BillingManager.logDebug(StringDecoder.decode((byte) 114, new byte[]{}, new byte[]{}));
                                manager.handlePurchase(productType, purchase);
                            } else if (BillingManager.autoAcknowledge && !purchase.isAcknowledged()) {
                                BillingManager.logDebug(StringDecoder.decode(new byte[]{}, (byte) 114, new byte[]{}) +
                                        billingType);
                                manager.acknowledgePurchase(productType, purchase);
                            }
                        } else if (StringDecoder.decode(new byte[]{}, (byte) 114, new byte[]{}).equals(billingType)) {
                            // This second type path never calls handlePurchase; it can only
                            // auto-acknowledge.
                            if (BillingManager.autoAcknowledge && !purchase.isAcknowledged()) {
                                BillingManager.logDebug(StringDecoder.decode(new byte[]{}, (byte) 114, new byte[]{}) + billingType);
                                manager.acknowledgePurchase(productType, purchase);
                            }
                        }
                    } else if (purchase.getPurchaseState() ==
                            Purchase.PurchaseState.PENDING) {
                        // The token is stored with the same decoded marker that the check above
                        // compares against, then written back, so a later update with this token
                        // is skipped there.
                        Map<String, String> pendingPurchases = BillingManager.getPurchaseMap();
                        pendingPurchases.put(purchase.getPurchaseToken(), StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 114));
                        BillingManager.setPurchaseMap(pendingPurchases);
                        FileLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 114), StringDecoder.decode(new byte[]{}, (byte) 114, new byte[]{}) +
                                purchase.getSkus().toString());
                        BillingManager.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 114) + purchase.getSkus().toString());
                    }
                }
            }
        } else {
            // The response code and debug message are logged only in verbose mode.
            if (BillingManager.verbose) {
                BillingManager.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{},
                        (byte) 114) + billingResult.getResponseCode() +
                        StringDecoder.decode(new byte[]{}, (byte) 114, new byte[]{}) + billingResult.getDebugMessage());
            }
            for (PurchaseObserver observer : BillingManager.observers) {
                // Each observer gets the result and a flag saying whether it is the target; no
                // purchase is passed along.
                observer.onBillingError(EventType.BILLING_ERROR, billingResult, observer.purchaseToken.equals(productType), null);
            }
        }
    }
}
