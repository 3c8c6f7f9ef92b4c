/*
 * DownloadCallback that finishes a purchase check, reading the product id, purchase and token from
 * the PurchaseVerifyCallback it was built with. On success it reports the product and order ids
 * and parses the server response. It then merges that response with the owner's token JSON and
 * hands the merged text to progPaleSear.sendPurchase. A JSON parse failure, or any onError, ends
 * in progPaleSear.sendError instead.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.http.DownloadCallback;
import garbeMex.natHand.logging.Logger;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import crypto.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseResultCallback implements DownloadCallback {


    /**
     * Supplies productId, purchase and token at the moment a response arrives.
     */
    final PurchaseVerifyCallback owner;


    PurchaseResultCallback(PurchaseVerifyCallback purchaseVerifyCallback) {
        this.owner = purchaseVerifyCallback;
    }


    @Override
    public void onSuccess(String str) {
        try {
            serverPair.deCustomClone(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{},
                    (byte) 51), this.owner.productId);
            serverPair.deCustomClone(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{},
                    (byte) 51), this.owner.purchase.getOrderId());
            Logger.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 51),
                    StringDecoder.decodeWithRandom((byte) 51,
                    new byte[]{}, new byte[]{}) + str);
            JSONObject jSONObject = new JSONObject(str);
            // The owner's token must also parse as a JSON object. If it or str fails, the catch
            // sends error code -1 with the parser's message and no purchase is sent. The token
            // JSON is passed first to mergeJson and the response second.
            JSONObject mergeJson = BillingManager.mergeJson(new JSONObject(this.owner.token), jSONObject);
            progPaleSear.sendPurchase(this.owner.purchase, mergeJson.toString());
        } catch (JSONException e) {
            Logger.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 51),
                    StringDecoder.decodeWithRandom((byte) 51,
                    new byte[]{},
                    new byte[]{}) + e.getMessage());
            progPaleSear.sendError(-1, e.getMessage());
        }
    }


    @Override
    public void onError(int i, String str) {
        // The ids are reported even on failure. The caller then gets the numeric code i through
        // sendError, paired with a fixed decoded message rather than the server text str.
        serverPair.deCustomClone(StringDecoder.decodeWithRandom((byte) 51,
                new byte[]{},
                new byte[]{}), this.owner.productId);
        serverPair.deCustomClone(StringDecoder.decodeWithRandom((byte) 51,
                new byte[]{},
                new byte[]{}), this.owner.purchase.getOrderId());
        Logger.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 51),
                StringDecoder.decodeWithByte(new byte[]{}, (byte) 51,
                new byte[]{}) + i + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 51) + str);
        progPaleSear.sendError(i,
                StringDecoder.decodeWithRandom((byte) 51,
                new byte[]{},
                new byte[]{}));
    }
}
