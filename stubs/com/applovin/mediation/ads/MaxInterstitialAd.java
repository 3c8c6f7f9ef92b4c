// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which cannot be had here.
// Only the members the project calls; it never reaches a network.
// loadAd() never fills or fails by itself: an ad becomes ready only when a caller hands one to
// onLoaded(MaxAd), or fails when a caller calls onLoadFailed (a test does); showAd() shows only a
// ready ad and reports it displayed and hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd readyAd;
    private boolean loading;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        loading = true;
    }

    public boolean isLoading() {
        return loading;
    }

    public void onLoaded(MaxAd ad) {
        loading = false;
        readyAd = ad;
        if (listener != null)
            listener.onAdLoaded(ad);
    }

    public void onLoadFailed(MaxError error) {
        loading = false;
        if (listener != null)
            listener.onAdLoadFailed(adUnitId, error);
    }

    public boolean isReady() {
        return readyAd != null;
    }

    public void showAd() {
        MaxAd ad = readyAd;
        if (ad == null)
            return;
        readyAd = null;
        if (listener != null)
            listener.onAdDisplayed(ad);
        if (revenueListener != null)
            revenueListener.onAdRevenuePaid(ad);
        if (listener != null)
            listener.onAdHidden(ad);
    }

    public void destroy() {
        readyAd = null;
        listener = null;
        revenueListener = null;
    }
}
