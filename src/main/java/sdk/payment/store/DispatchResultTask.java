/*
 * Runnable that logs the sku, then passes the stored code and sku, in that order, to
 * BillingController.dispatchResult.
 */
package sdk.payment.store;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

class DispatchResultTask implements Runnable {

    final String sku;
    final int code;

    DispatchResultTask(String sku, int code) {
        this.sku = sku;
        this.code = code;
    }

    @Override
    public void run() {
        FileLogger.logInfo(BillingController.TAG, StringDecoder.decode((byte) 0x63, new byte[]{}, new byte[]{}) + sku);
        BillingController.dispatchResult(code, sku);
    }
}
