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
        if (client == null || !progPaleSear.purchaseFlowActive) {
            progPaleSear.postCodeMessage(-1, StringDecoder.decode(new byte[0], (byte) 105, new byte[0]));
            progPaleSear.purchaseStarted = false;
            return;
        }
        FileLogger.logInfo(progPaleSear.TAG, StringDecoder.decode(new byte[0], (byte) 105, new byte[0]));
        int toConnect = 0;
        if (progPaleSear.billingClient != null) {
            if (progPaleSear.skuList.size() > 0) {
                toConnect = 0 + 1;
                progPaleSear.reconnectAndQuery(progPaleSear.activity);
            } else {
                progPaleSear.queryInProgress = true;
            }
            if (progPaleSear.subscriptionList.size() > 0) {
                toConnect++;
                progPaleSear.connectAndRestore(progPaleSear.activity);
            } else {
                progPaleSear.restoreInProgress = true;
            }
            FileLogger.logInfo(progPaleSear.TAG, StringDecoder.decode(new byte[0], new byte[0], (byte) 105) + toConnect);
            // One count per started query, awaited by AwaitResultTask
            progPaleSear.connectedLatch = new CountDownLatch(toConnect);
            try {
                new Thread(new AwaitResultTask(this)).start();
            } catch (Exception e) {
                progPaleSear.postCodeMessage(-1, e.getMessage());
                FileLogger.logError(progPaleSear.TAG, e.getMessage());
            }
        }
    }
}
