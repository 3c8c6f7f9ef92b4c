/*
 * Loads the saved pending-purchase map and checks the entry keyed by this purchase's token against
 * a decoded marker. On a match it records two events, one with the first product ID and one with
 * the order ID, then removes the entry and saves the map back.
 */
package garbeMex.natHand.teEscapeMani;

import crypto.StringDecoder;

import garbeMex.natHand.billing.BillingManager;
import sdk.report.event.EventRecorder;

import java.util.Map;

class PendingPurchaseRemover implements Runnable {

    final PurchaseStateTask result;

    PendingPurchaseRemover(PurchaseStateTask purchaseStateTask) {
        result = purchaseStateTask;
    }

    @Override
    public void run() {
        Map map;
        map = BillingManager.loadPendingPurchases();
        // The decoded constant is compared against the map value, so a token missing from the map
        // gives false rather than a NullPointerException, and nothing is recorded or saved.
        if (StringDecoder.decode((byte) 111, new byte[] { }, new byte[] { }).equals(map.get(result.purchase.getPurchaseToken()))) {
            EventRecorder.recordEntry(StringDecoder.decode(new byte[] {}, (byte) 111, new byte[] {}), (String) result.purchase.getProducts().get(0));
            EventRecorder.recordEntry(StringDecoder.decode(new byte[] {}, (byte) 111, new byte[] {}), result.purchase.getOrderId());
            map.remove(result.purchase.getPurchaseToken());
            // Saving happens only inside the branch, so the stored map is rewritten only when an
            // entry was actually removed.
            BillingManager.savePendingPurchases(map);
        }
    }
}
