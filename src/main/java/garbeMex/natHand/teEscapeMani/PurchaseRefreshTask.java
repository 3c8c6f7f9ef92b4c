/*
 * Restarts the purchase check. It fails with code -1 when the billing client is missing or
 * PurchaseManager is not initialized. Otherwise it clears the shared pending list and both
 * readiness flags, then acknowledges and restores purchases for the stored activity.
 */
package garbeMex.natHand.teEscapeMani;

import crypto.StringDecoder;

import java.util.ArrayList;

class PurchaseRefreshTask implements Runnable {
    @Override
    public void run() {
        if (PurchaseManager.billingClient == null || !PurchaseManager.initialized) {
            PurchaseManager.sendFailure(-1, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 83));
            return;
        }

        if (PurchaseManager.billingClient != null) {
            if (PurchaseManager.pendingProducts == null) {
                PurchaseManager.pendingProducts = new ArrayList<>();
            }
            // Cleared so that ids from an earlier refresh do not linger, because
            // PurchasesQueryListener refills this list.
            PurchaseManager.pendingProducts.clear();
            PurchaseManager.purchasesAvailable = false;
            // Reset so that checkPurchasesReady waits for the new restore, which
            // PurchasesQueryListener marks true again.
            PurchaseManager.restored = false;
            PurchaseManager.logTimestamped(StringDecoder.decodeWithRandom((byte) 83, new byte[]{}, new byte[]{}));
            PurchaseManager.acknowledgePurchases(PurchaseManager.activity);
            PurchaseManager.logTimestamped(StringDecoder.decodeWithRandom((byte) 83, new byte[]{}, new byte[]{}));
            PurchaseManager.restorePurchases(PurchaseManager.activity);
        }
    }
}
