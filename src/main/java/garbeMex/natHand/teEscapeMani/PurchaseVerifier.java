/*
 * Handles the result of a payload request for one purchase. A payload failure is reported as
 * status -1 with its message. On success the payload goes into the shared
 * PurchaseRestoreState.pendingPayload, and BillingManager.verifyPurchase checks the purchase token
 * with it. The verification response is parsed and merged with the request JSON, and it is posted
 * as a purchase only when isStillValid accepts it. Each error path shown ends in postStatus
 * instead of propagating.
 */
package garbeMex.natHand.teEscapeMani;

import crypto.StringDecoder;

import garbeMex.natHand.billing.BillingManager;
import sdk.payment.billing.PayloadCallback;
import garbeMex.natHand.crypto.AdLogger;
import garbeMex.natHand.http.client.ResponseListener;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import platform.init.host.PlatformHost;

class PurchaseVerifier implements PayloadCallback {

    final PlatformHost splitter;
    final String requestJson;
    final String ownerId;
    final Purchase purchase;

    /**
     * The argument order differs from the field order: the second argument is the owner ID and the
     * fourth is the request JSON.
     */
    PurchaseVerifier(PlatformHost platformHost, String s, Purchase purchase1, String s1) {
        splitter = platformHost;
        ownerId = s;
        purchase = purchase1;
        requestJson = s1;
    }

    @Override
    public void onFail(String s) {
        AdLogger.logInfo(PurchaseRestoreState.TAG, StringDecoder.decode((byte) 105, new byte[] {}, new byte[] {}) + s);
        PurchaseRestoreState.postStatus(-1, s);
    }

    @Override
    public void onSuccess(String s) {
        PurchaseRestoreState.pendingPayload = s;
        AdLogger.logDebug(PurchaseRestoreState.TAG, StringDecoder.decode((byte) 105, new byte[] {}, new byte[] {}) + PurchaseRestoreState.pendingPayload);
        try {
            BillingManager.verifyPurchase(splitter, ownerId, purchase.getPurchaseToken(), PurchaseRestoreState.pendingPayload, new ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject object;

                        AdLogger.logDebug(PurchaseRestoreState.TAG, StringDecoder.decode((byte) 64, new byte[] {}, new byte[] {}) + response);
                        object = new JSONObject(response);
                        // requestJson is parsed again on every response, so malformed request JSON
                        // throws JSONException here and is reported as status -1.
                        JSONObject object1 = BillingManager.mergeJson(new JSONObject(requestJson), object);
                        // Products are added to pendingProducts before the validity check, so they
                        // are kept even when the merged object is not posted.
                        PurchaseRestoreState.pendingProducts.addAll(purchase.getProducts());
                        if (PurchaseRestoreState.isStillValid(object1)) {
                            PurchaseRestoreState.postPurchase(purchase, object1.toString());
                        }
                        // needsRestore is set whenever the response parses, whether or not
                        // postPurchase ran.
                        PurchaseRestoreState.needsRestore = true;
                        PurchaseRestoreState.logRestoreState();
                        return;
                    }
                    catch (JSONException jsonexception) {
                        PurchaseRestoreState.postStatus(-1, jsonexception.getMessage());
                        AdLogger.logDebug(PurchaseRestoreState.TAG, jsonexception.getMessage());
                        return;
                    }
                }

                @Override
                public void onError(int code, String body) {
                    AdLogger.logDebug(PurchaseRestoreState.TAG, StringDecoder.decode(new byte[] {}, (byte) 64, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, (byte) 64, new byte[] {}) + body);
                    // The HTTP error code is passed through as the status, whereas the other
                    // failure paths report -1.
                    PurchaseRestoreState.postStatus(code, StringDecoder.decode((byte) 64, new byte[] {}, new byte[] {}) + body);
                }
            });
        } catch (Exception exception) {
            // Anything thrown while calling verifyPurchase is reported with status -1, the same as
            // a payload failure.
            PurchaseRestoreState.postStatus(-1, exception.getMessage());
            AdLogger.logDebug(PurchaseRestoreState.TAG, exception.getMessage());
        }
    }
}
