/*
 * Forwards AppLovin MAX paid-revenue callbacks to the static MaxAdController.trackRevenue, along
 * with the controller and activity captured at construction.
 */
package app.ads.banner;

import ads.applovin.adapter.MaxAdController;
import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class AdRevenueListener2 implements MaxAdRevenueListener {

    final MaxAdController loader;
    final Activity activity;

    AdRevenueListener2( MaxAdController loader, Activity activity ) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid( MaxAd maxAd ) {
        // The static helper takes the controller explicitly as its first argument.
        MaxAdController.trackRevenue(loader, activity, maxAd);
    }

}
