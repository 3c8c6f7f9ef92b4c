/*
 * Bridges the MAX revenue callback to MaxAdController: each onAdRevenuePaid passes the paid ad,
 * along with the Activity captured at construction, to handleLoadedAd.
 */
package ads.applovin.adapter;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class RevenueListenerAdapter implements MaxAdRevenueListener {
    final MaxAdController manager;
    final Activity activity;

    RevenueListenerAdapter(MaxAdController controller, Activity activity) {
        this.manager = controller;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        manager.handleLoadedAd(activity, maxAd);
    }
}
