/*
 * Runnable that calls BillingController.refreshState between two info logs, marking in the log
 * where the call starts and where it returns.
 */
package sdk.payment.store;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

class RefreshStateTask implements Runnable {
    @Override
    public void run() {
        FileLogger.logInfo(BillingController.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x63));
        BillingController.refreshState();
        FileLogger.logInfo(BillingController.TAG, StringDecoder.decode(new byte[]{}, (byte) 0x63, new byte[]{}));
    }
}
