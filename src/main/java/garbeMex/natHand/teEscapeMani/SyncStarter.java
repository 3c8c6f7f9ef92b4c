/*
 * Runnable that uses progPaleSear's shared static state to start up to two billing steps, sets a
 * latch to the number started, and then hands control to a ResponseTask thread. If the billing
 * client is null or not yet initialized, it reports pending status -1 and clears purchasePending
 * instead.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

import java.util.concurrent.CountDownLatch;

class SyncStarter implements Runnable {
    SyncStarter() {
    }

    @Override
    public void run() {
        BillingManager client = progPaleSear.billingClient;
        if (client == null || !progPaleSear.initialized) {
            progPaleSear.sendPurchasePending(-1, StringDecoder.decode(new byte[0], (byte) 105, new byte[0]));
            progPaleSear.purchasePending = false;
            return;
        }
        FileLogger.logInfo(progPaleSear.TAG, StringDecoder.decode(new byte[0], (byte) 105, new byte[0]));
        // Example: with productIds non-empty and purchaseTokens empty, toConnect is 1,
        // disconnectBilling runs, and connecting is set to true.
        int toConnect = 0;
        if (progPaleSear.billingClient != null) {
            if (progPaleSear.productIds.size() > 0) {
                toConnect = 0 + 1;
                progPaleSear.disconnectBilling(progPaleSear.activity);
            } else {
                // When there are no product IDs, no call is made and only this flag is set.
                progPaleSear.queryingPurchases = true;
            }
            if (progPaleSear.purchaseTokens.size() > 0) {
                toConnect++;
                progPaleSear.startConnection(progPaleSear.activity);
            } else {
                progPaleSear.connecting = true;
            }
            FileLogger.logInfo(progPaleSear.TAG, StringDecoder.decode(new byte[0], new byte[0], (byte) 105) + toConnect);
            // One count per started query, awaited by AwaitResultTask
            progPaleSear.connectedLatch = new CountDownLatch(toConnect);
            // The latch is assigned before the thread starts. A count of zero lets any waiter pass
            // at once, and a failure to start the thread is reported as pending status -1.
            try {
                new Thread(new ResponseTask(this)).start();
            } catch (Exception e) {
                progPaleSear.sendPurchasePending(-1, e.getMessage());
                FileLogger.logError(progPaleSear.TAG, e.getMessage());
            }
        }
    }
}
