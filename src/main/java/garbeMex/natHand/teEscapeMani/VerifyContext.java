/*
 * Receives the outcome of a verification request for one purchase. A failure is logged and posted
 * to PurchaseManager with code -1 and the message. A success stores the returned message in
 * PurchaseManager.pendingPayload. It then passes that payload, with the product id and purchase
 * token, to BillingManager.verifyPurchase, whose result reaches a PurchaseResultCallback built on
 * this object.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.billing.VerifyCallback;
import garbeMex.natHand.crypto.AdLogger;

import com.android.billingclient.api.Purchase;

import crypto.StringDecoder;

import java.io.IOException;

/**
 * Handles the verification result:
 * failure reports the error, success passes the purchase on with the returned payload.
 */
class VerifyContext implements VerifyCallback {
    final PurchaseUpdateListener owner;
    final String productId;
    final Purchase purchase;
    final String orderId;

    VerifyContext(PurchaseUpdateListener outer, String sku, Purchase p, String orderIdVal) {
        this.owner = outer;
        this.productId = sku;
        this.purchase = p;
        this.orderId = orderIdVal;
    }


    @Override
    public void onFail(String msg) {
        // Verification failed 验证失败
        AdLogger.logInfo(PurchaseManager.TAG, StringDecoder.decodeKeyFirst((byte) 20,
                new byte[]{}, new byte[]{}) + msg);
        PurchaseManager.postFailure(-1, msg);
    }


    @Override
    public void onSuccess(String msg) {
        // Verification successful
        PurchaseManager.pendingPayload = msg;
        AdLogger.logDebug(
                PurchaseManager.TAG,
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 20, new byte[]{}) + PurchaseManager.pendingPayload);
        try {
            BillingManager.verifyPurchase(
                    owner.splitter, productId, purchase.getPurchaseToken(),
                    PurchaseManager.pendingPayload, new PurchaseResultCallback(this));
        } catch (IOException e) {
            AdLogger.logDebug(PurchaseManager.TAG, e.getMessage());
            PurchaseManager.postFailure(-1, e.getMessage());
        }

    }

}
