/*
 * Runnable that sends one purchase-history record to progPaleSear.inlineEx as its original JSON,
 * signature, first product ID, an empty string and developer payload, after logging that product
 * ID at error level.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.crypto.FileLogger;

import com.android.billingclient.api.PurchaseHistoryRecord;

import crypto.StringDecoder;

class PurchaseHistoryTask implements Runnable {
    final PurchaseHistoryRecord purchase;

    PurchaseHistoryTask(PurchaseHistoryRecord purchaseHistoryRecord) {
        this.purchase = purchaseHistoryRecord;
    }

    @Override
    public void run() {
        // A record with no products is skipped, so get(0) never runs on an empty list.
        if (this.purchase.getProducts().size() > 0) {
            FileLogger.logError(progPaleSear.TAG, StringDecoder.decode(new byte[0], new byte[0], (byte) 87) + ((String) this.purchase.getProducts().get(0)));
            progPaleSear.inlineEx(this.purchase.getOriginalJson(), this.purchase.getSignature(), (String) this.purchase.getProducts().get(0), "", this.purchase.getDeveloperPayload());
        }
    }
}
