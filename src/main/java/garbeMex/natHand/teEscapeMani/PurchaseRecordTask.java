/*
 * Runnable that registers a sku with BillingController once a client exists and it is initialized.
 * A sku ending in a set suffix is stripped of that suffix and added to purchaseTokens; any other
 * sku is added to productIds. The changed list is then saved to preferences. Duplicates are
 * skipped, so each list holds a sku at most once and is saved only when it grows. Without a ready
 * client it reports a purchase error -1.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

class PurchaseRecordTask implements Runnable {

    final String sku;

    PurchaseRecordTask(String sku) {
        this.sku = sku;
    }

    @Override
    public void run() {
        if (BillingController.billingClient != null && BillingController.initialized) {
            FileLogger.logInfo(BillingController.TAG, StringDecoder.decode((byte) 0x69, new byte[]{}, new byte[]{}) + sku);
            if (sku.endsWith(StringDecoder.decode(new byte[]{}, (byte) 0x69, new byte[]{}))) {
                // Example: with a suffix of length 4, a 10-character sku keeps its first 6
                // characters.
                String temp = sku.substring(0, sku.length() - StringDecoder.decode(new byte[]{}, (byte) 0x69, new byte[]{}).length());
                // Store the sku without its suffix in the subscription list
                if (!BillingController.purchaseTokens.contains(temp)) {
                    BillingController.purchaseTokens.add(temp);
                    BillingManager.saveToPrefs(StringDecoder.decode((byte) 0x69, new byte[]{}, new byte[]{}), BillingController.purchaseTokens);
                }
            } else {
                if (!BillingController.productIds.contains(sku)) {
                    BillingController.productIds.add(sku);
                    BillingManager.saveToPrefs(StringDecoder.decode(new byte[]{}, (byte) 0x69, new byte[]{}), BillingController.productIds);
                }
            }
        } else {
            BillingController.sendPurchaseError(-1, StringDecoder.decode(new byte[]{}, (byte) 0x69, new byte[]{}));
        }


    }
}
