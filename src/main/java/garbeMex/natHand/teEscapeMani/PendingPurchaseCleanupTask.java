/*
 * Runnable that reconciles one purchase against a map that BillingManager persists, keyed by
 * purchase token. If the stored value for the token equals a fixed decoded marker, it reports the
 * first product id and the order id through serverPair.deCustomClone, removes the entry and saves
 * the map. Otherwise nothing changes.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import crypto.StringDecoder;

import java.util.Map;

class PendingPurchaseCleanupTask implements Runnable {

    final PurchaseStateTask purchaseHolder;

    PendingPurchaseCleanupTask(PurchaseStateTask purchaseStateTask) {
        this.purchaseHolder = purchaseStateTask;
    }

    @Override
    public void run() {
        // The decoded marker is the receiver of equals, so a token with no stored entry gives null
        // and fails the test without throwing.
        Map<String, String> loadStoredMap = BillingManager.loadStoredMap();
        // Report and drop the stored entry for this purchase token when it is in the expected state
        if (StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{},
                (byte) 73).equals(loadStoredMap.get(this.purchaseHolder.purchase.getPurchaseToken()))) {
            serverPair.deCustomClone(StringDecoder.decodeWithByte(new byte[]{}, (byte) 73, new byte[]{}),
                    this.purchaseHolder.purchase.getProducts().get(0));
            serverPair.deCustomClone(StringDecoder.decodeWithByte(new byte[]{}, (byte) 73,
                    new byte[]{}), this.purchaseHolder.purchase.getOrderId());
            // Removal happens only after both reports. Saving the map persists it, so a later run
            // for the same token finds no entry and does nothing.
            loadStoredMap.remove(this.purchaseHolder.purchase.getPurchaseToken());
            BillingManager.saveStoredMap(loadStoredMap);
        }
    }
}
