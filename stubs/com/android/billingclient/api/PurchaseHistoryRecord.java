// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which cannot be had here.
// Only the members this project calls. It answers unpaid: nothing is owned or completes unless a test adds it.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;

/** A past purchase (older library generation): the same JSON and signature as a Purchase. */
public class PurchaseHistoryRecord {
    private final Purchase purchase;

    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) throws JSONException {
        this.purchase = new Purchase(jsonPurchaseInfo, signature);
    }

    public List<String> getProducts() {
        return purchase.getProducts();
    }

    public String getOriginalJson() {
        return purchase.getOriginalJson();
    }

    public String getSignature() {
        return purchase.getSignature();
    }

    public String getDeveloperPayload() {
        return purchase.getDeveloperPayload();
    }
}
