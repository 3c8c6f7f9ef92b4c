/*
 * Handles the reply to a request tied to one purchase. On success it stores the returned appId in
 * BillingSession and starts a remote config fetch with the product id, the purchase token and that
 * appId, chaining a PurchaseResultCallback built on this object. On failure, or when the fetch
 * throws IOException, it sends an error with code -1 and the message.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.billing.BillingCallback;
import garbeMex.natHand.logging.LogUtil;

import com.android.billingclient.api.Purchase;

import crypto.StringDecoder;

import java.io.IOException;

class PurchaseVerifyCallback implements BillingCallback {
    final BillingPurchaseListener host;
    final String productId;
    final Purchase purchase;
    final String token;

    PurchaseVerifyCallback(BillingPurchaseListener host, String productId, Purchase purchase, String token) {
        this.host = host;
        this.productId = productId;
        this.purchase = purchase;
        this.token = token;
    }

    @Override
    public void onFail(String error) {
        LogUtil.logInfo(StringDecoder.decodeWithByte(new byte[]{}, (byte) -120, new byte[]{}),
                StringDecoder.decodeWithRandom((byte) -120, new byte[]{}, new byte[]{}) + error);
        BillingSession.sendError(-1, error);
    }

    @Override
    public void onSuccess(String appId) {
        // The appId is stored in shared session state before the fetch, because both the log line
        // and the fetch call read it from there.
        BillingSession.appId = appId;
        LogUtil.logError(StringDecoder.decodeWithByte(new byte[]{}, (byte) -120, new byte[]{}),
                StringDecoder.decodeWithByte(new byte[]{}, (byte) -120, new byte[]{}) + BillingSession.appId);

        try {
            // The token comes straight from the purchase, and the host's dispatcher is passed
            // along for the fetch to use.
            BillingManager.fetchRemoteConfig(this.host.dispatcher, this.productId, this.purchase.getPurchaseToken(), BillingSession.appId,
                    new PurchaseResultCallback(this));
        } catch (IOException io) {
            LogUtil.logError(StringDecoder.decodeWithByte(new byte[]{}, (byte) -120, new byte[]{}), io.getMessage());
            BillingSession.sendError(-1, io.getMessage());
        }

    }
}
