// Stand-in for the Tenjin Android SDK (com.tenjin.android.TenjinSDK), which no registry here serves.
// Only the members the program calls. It sends nothing: every call is written to android.util.Log.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class TenjinSDK {

    private static final String TAG = "TenjinSDK";

    public enum AppStoreType { unspecified, googleplay, amazon, other }

    private static TenjinSDK instance;

    private final String apiKey;
    private final String installationId = UUID.randomUUID().toString();
    private String customerUserId;
    private boolean cacheEvents;
    private int appSubversion;
    private AppStoreType appStore = AppStoreType.unspecified;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (context == null) {
            throw new IllegalArgumentException("context");
        }
        if (instance == null || !String.valueOf(apiKey).equals(instance.apiKey)) {
            instance = new TenjinSDK(apiKey);
        }
        Log.i(TAG, "getInstance " + apiKey);
        return instance;
    }

    public void setCacheEventSetting(boolean cache) {
        cacheEvents = cache;
        Log.i(TAG, "setCacheEventSetting " + cache);
    }

    public void appendAppSubversion(int subversion) {
        appSubversion = subversion;
        Log.i(TAG, "appendAppSubversion " + subversion);
    }

    public void setAppStore(AppStoreType store) {
        appStore = store;
        Log.i(TAG, "setAppStore " + store);
    }

    public void setCustomerUserId(String userId) {
        customerUserId = userId;
        Log.i(TAG, "setCustomerUserId " + userId);
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getAnalyticsInstallationId() {
        return installationId;
    }

    public void connect() {
        Log.i(TAG, "connect store=" + appStore + " subversion=" + appSubversion + " cache=" + cacheEvents);
    }

    public void eventWithName(String name) {
        Log.i(TAG, "eventWithName " + name);
    }

    /**
     * purchaseData and dataSignature are ignored and only logged fields are written, unlike the
     * Tenjin SDK, which sends the purchase data and its signature so the receipt can be validated.
     */
    public void transaction(String productName, String currencyCode, int quantity, double unitPrice,
                            String purchaseData, String dataSignature) {
        Log.i(TAG, "transaction " + productName + " " + currencyCode + " " + quantity + " " + unitPrice);
    }

    public void eventAdImpressionAppLovin(Object adInfo) {
        Log.i(TAG, "eventAdImpressionAppLovin " + adInfo);
    }

    public void eventAdImpressionTopOn(Object adInfo) {
        Log.i(TAG, "eventAdImpressionTopOn " + adInfo);
    }

    /** Nothing is fetched: the callback is not called, as when the service never answers. */
    public void getAttributionInfo(AttributionInfoCallback callback) {
        Log.i(TAG, "getAttributionInfo");
    }
}
