/*
 * BillingCallback that runs the second stage of a purchase check. On billing success it stores the
 * returned string as progPaleSear.appId. It then uses that value, with the product id and purchase
 * token, to request a remote response through BillingManager.fetchRemoteConfig. That response is
 * parsed and merged with the purchase JSON given at construction, the purchase's products are
 * queued, and the purchase is sent only if the merged data is not expired. Failures from billing,
 * the request, JSON parsing or starting the fetch each end in progPaleSear.sendFailure.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.billing.BillingCallback;
import garbeMex.natHand.http.DownloadCallback;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import renveRex.feaInitialize.softClie.callbackEquivalentSplitter;

class PurchaseVerifyCallback2 implements BillingCallback {


    final callbackEquivalentSplitter splitter;
    final String productId;
    final Purchase purchase;
    /**
     * Must be a JSON object string. It is parsed afresh on each response and passed first to
     * mergeJson, with the server reply second.
     */
    final String purchaseJson;


    PurchaseVerifyCallback2(callbackEquivalentSplitter callbackEquivalentSplitter, String str, Purchase purchase2, String str2) {
        this.splitter = callbackEquivalentSplitter;
        this.productId = str;
        this.purchase = purchase2;
        this.purchaseJson = str2;
    }


    @Override
    public void onFail(String str) {
        Logger.logInfo(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 83),
                StringDecoder.decodeWithRandom((byte) 83,
                new byte[]{}, new byte[]{}) + str);
        // No numeric code comes with this failure, so -1 is passed alongside the message.
        progPaleSear.sendFailure(-1, str);
    }


    @Override
    public void onSuccess(String str) {
        // appId is a shared field on progPaleSear, set before the fetch so the request uses this
        // value. A later success overwrites it.
        progPaleSear.appId = str;
        Logger.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 83),
                StringDecoder.decodeWithTrailingByte(new byte[]{},
                new byte[]{}, (byte) 83) + progPaleSear.appId);
        try {
            BillingManager.fetchRemoteConfig(this.splitter, this.productId, this.purchase.getPurchaseToken(),
                    progPaleSear.appId, new DownloadCallback() {
                @Override
                public void onSuccess(String str) {
                    try {
                        Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}),
                                StringDecoder.decodeWithByte(new byte[]{}, (byte) 37,
                                new byte[]{}) + str);
                        JSONObject jSONObject = new JSONObject(str);
                        JSONObject mergeJson = BillingManager.mergeJson(new JSONObject(PurchaseVerifyCallback2.this.purchaseJson)
                                , jSONObject);
                        // Products are queued before the expiry check, so an expired purchase
                        // still lands in pendingProducts. purchasesAvailable and
                        // checkPurchasesReady run on both outcomes of the check, but are skipped
                        // when parsing throws.
                        progPaleSear.pendingProducts.addAll(PurchaseVerifyCallback2.this.purchase.getProducts());
                        if (progPaleSear.isNotExpired(mergeJson)) {
                            progPaleSear.sendPurchase(PurchaseVerifyCallback2.this.purchase, mergeJson.toString());
                        }
                        progPaleSear.purchasesAvailable = true;
                        progPaleSear.checkPurchasesReady();
                    } catch (JSONException e) {
                        progPaleSear.sendFailure(-1, e.getMessage());
                        Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}), e.getMessage());
                    }
                }


                @Override
                public void onError(int i, String str) {
                    Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}),
                            StringDecoder.decodeWithRandom((byte) 37,
                            new byte[]{}, new byte[]{}) + i
                            + StringDecoder.decodeWithTrailingByte(new byte[]{},
                            new byte[]{}, (byte) 37) + str);
                    // Forwards the numeric code i, with a decoded prefix joined to the server
                    // text.
                    progPaleSear.sendFailure(i,
                            StringDecoder.decodeWithByte(new byte[]{},
                            (byte) 37, new byte[]{}) + str);
                }
            });
        } catch (Exception e) {
            // Covers failures thrown while starting the request, for example from getPurchaseToken
            // or fetchRemoteConfig. Errors delivered to the DownloadCallback are handled in its
            // own methods above.
            progPaleSear.sendFailure(-1, e.getMessage());
            Logger.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 83), e.getMessage());
        }
    }
}
