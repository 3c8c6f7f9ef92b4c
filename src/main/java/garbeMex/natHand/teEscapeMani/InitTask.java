/*
 * Sets up billing when run. It turns on logging and acknowledgement in BillingManager, loads three
 * stored lists into StoreBridge fields, registers two of them as SKU lists, reads the public key
 * and connects a billing client whose purchase listener is bound to StoreBridge.activity.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class InitTask implements Runnable {
    @Override
    public void run()
    {
        Logger.logInfo(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0x53), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0x53));
        try {
            BillingManager.setLoggingEnabled(true);
            BillingManager.setAcknowledgeEnabled(true);
            StoreBridge.purchaseTokens = BillingManager.loadStoredList(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0x53));
            StoreBridge.productIds = BillingManager.loadStoredList(StringDecoder.decodeKeyFirst((byte) 0x53, new byte[]{}, new byte[]{}));
            StoreBridge.subscriptionIds = BillingManager.loadStoredList(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0x53, new byte[]{}));
            BillingManager.setSubsSkusList(StoreBridge.purchaseTokens);
            BillingManager.setInAppSkusList(StoreBridge.productIds);
            StoreBridge.publicKey = StoreBridge.getConsoleId(StoreBridge.activity);
            StoreBridge.billingClient = BillingManager.getInstance().registerListener(StoreBridge.activity, new BillingPurchaseListener(StoreBridge.activity)).connect(StoreBridge.activity);
        } catch (Exception e) {
            // Any exception from these steps is reported as an init error with code -1 and its
            // message, and fields assigned before the failure keep their new values.
            StoreBridge.sendInitError(-1, e.getMessage());
        }
    }
}
