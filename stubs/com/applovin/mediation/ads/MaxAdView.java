// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which cannot be had here.
// Only the members the project calls; it never reaches a network.
// The banner view: a plain view that draws nothing. loadAd() never fills or fails by itself: a load
// that was asked for fills only when a caller hands an ad to onLoaded(MaxAd) (a test does).
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {
    private MaxAdViewAdListener listener;
    private boolean loading;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loading = true;
    }

    public void onLoaded(MaxAd ad) {
        if (!loading)
            return;
        loading = false;
        if (listener != null)
            listener.onAdLoaded(ad);
    }
}
