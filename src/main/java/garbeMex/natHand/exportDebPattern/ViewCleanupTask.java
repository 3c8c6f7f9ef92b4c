package garbeMex.natHand.exportDebPattern;

import android.widget.RelativeLayout;

import ads.applovin.adapter.AdController;

/** scrLoopOn.inOve: clears the interstitial layout after a shown ad. */
class ViewCleanupTask implements Runnable {
    @Override
    public void run() {
        RelativeLayout layout = AdController.getInterstitialLayout();
        if (layout != null)
            layout.removeAllViews();
        AdController.layoutShown = false;
    }
}
