/*
 * Receives purchase updates from the billing client and passes each purchase, in turn, past every
 * registered BillingListener. On an OK result it skips tokens already marked in the stored map.
 * For the listener matching key, it consumes or acknowledges purchased items through owner,
 * depending on SKU type, and it records pending purchases in the stored map. A non-OK result or a
 * null list is reported as a failure to every listener instead.
 */
package garbeMex.natHand.billing;

import androidx.annotation.Nullable;

import garbeMex.natHand.logging.Logger;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import crypto.StringDecoder;

import java.util.List;
import java.util.Map;

class PurchaseUpdateListener implements PurchasesUpdatedListener {

    final BillingManager owner;
    /**
     * Set from outside before updates arrive; a null key matches no listener, because equals(null)
     * is false.
     */
    public String key;

    PurchaseUpdateListener(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        BillingManager.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 4) + billingResult.getResponseCode() + billingResult.getDebugMessage());
        // OK with a null list still falls through to the failure path below.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                for (BillingListener listener : BillingManager.listeners) {
                    // The map is re-read for each listener, so a pending token saved while
                    // handling one listener makes the check below skip that purchase for every
                    // later listener.
                    Map<String, String> storedItemsMap = BillingManager.getStoredMap();
                    if (StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 4).equals(storedItemsMap.get(purchase.getPurchaseToken()))) {
                        BillingManager.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) 4, new byte[]{}) + purchase.getSkus().toString());
                        continue;
                    }
                    boolean found = listener.productId.equals(key);
                    // shouldConsumePurchase is asked of every listener, matched or not, before any
                    // state checks.
                    boolean consume = listener.shouldConsumePurchase(purchase, found);
                    if (found && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().size() > 0) {
                        String skuType = owner.getSkuType(purchase.getProducts().get(0));
                        BillingManager.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 4) + purchase.getProducts().toString() + StringDecoder.decodeWithByte(new byte[]{}, (byte) 4, new byte[]{}) + skuType);
                        // When delegateOnPurchase is set, matched purchases are only logged here,
                        // and finishing them is left elsewhere.
                        if (!(BillingManager.delegateOnPurchase)) { // trigger consumption or acknowledgement:
                            // One SKU type is consumed when the listener asked, otherwise
                            // acknowledged if enabled and not yet done; the other type can only be
                            // acknowledged; any other type gets nothing.
                            if (StringDecoder.decodeWithByte(new byte[]{}, (byte) 4, new byte[]{}).equals(skuType)) {
                                if (consume) {
                                    BillingManager.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 4));
                                    owner.consumeSku(key, purchase);
                                } else if (BillingManager.acknowledgeEnabled && !purchase.isAcknowledged()) {
                                    BillingManager.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 4) + skuType);
                                    owner.acknowledgePurchase(key, purchase);
                                }
                            } else if (StringDecoder.decodeWithRandom((byte) 4, new byte[]{}, new byte[]{}).equals(skuType) && BillingManager.acknowledgeEnabled && !purchase.isAcknowledged()) { // not yet acknowledged ...
                                BillingManager.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 4) + skuType);
                                owner.acknowledgePurchase(key, purchase);
                            }
                        }
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        storedItemsMap = BillingManager.getStoredMap();
                        storedItemsMap.put(purchase.getPurchaseToken(), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 4));
                        BillingManager.saveStoredMap(storedItemsMap);
                        Logger.logError(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 4), StringDecoder.decodeWithRandom((byte) 4, new byte[]{}, new byte[]{}) + purchase.getSkus().toString());
                        BillingManager.logDebug(StringDecoder.decodeWithRandom((byte) 4, new byte[]{}, new byte[]{}) + purchase.getSkus().toString());
                    }
                }
            }
            return;
        }

        if (BillingManager.loggingEnabled) {
            BillingManager.logDebug(StringDecoder.decodeWithRandom((byte) 4, new byte[]{}, new byte[]{}) +
                    billingResult.getResponseCode() +
                    StringDecoder.decodeWithByte(new byte[]{}, (byte) 4, new byte[]{}) + billingResult.getDebugMessage());
        }

        // Handle any other error codes from purchase.
        for (BillingListener listener : BillingManager.listeners) {
            // The flag is true only for the listener whose productId equals key, and no purchase
            // list is passed.
            listener.onBillingFailure(BillingEvent.FAILURE, billingResult, listener.productId.equals(key), null);
        }
    }

}
