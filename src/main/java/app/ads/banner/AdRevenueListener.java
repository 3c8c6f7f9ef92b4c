/*
 * Adapts the AppLovin MAX revenue callback to the controller. Each paid-revenue event is forwarded
 * to trackRevenue, together with the activity fixed at construction.
 */
package app.ads.banner;

import ads.applovin.adapter.MaxAdController;
import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class AdRevenueListener implements MaxAdRevenueListener {
    final MaxAdController controller;
    final Activity activity;

    AdRevenueListener(MaxAdController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        this.controller.trackRevenue(this.activity, maxAd);
    }
}
