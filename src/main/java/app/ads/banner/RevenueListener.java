/*
 * Receives AppLovin's paid-revenue callback and forwards the ad, together with the activity given
 * at construction, to the controller's revenue tracking.
 */
package app.ads.banner;

import ads.applovin.adapter.MaxAdController;
import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

// Фиксация дохода с показа рекламы AppLovin
class RevenueListener implements MaxAdRevenueListener {

    final MaxAdController manager;
    final Activity activity;

    RevenueListener(MaxAdController manager, Activity activity){
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        manager.trackRevenue(activity, ad);
    }
}
