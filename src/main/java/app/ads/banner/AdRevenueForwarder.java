package app.ads.banner;

import ads.applovin.adapter.MaxAdController;
import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Forwards ad revenue events to MaxAdController.
 */
class AdRevenueForwarder implements MaxAdRevenueListener {

    final MaxAdController controller;
    final Activity activity;

    /**
     * Constructs a revenue forwarder.
     *
     * @param controller ad controller
     * @param activity   active activity reference
     */
    AdRevenueForwarder(MaxAdController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        controller.trackRevenue(activity, ad);
    }
}
