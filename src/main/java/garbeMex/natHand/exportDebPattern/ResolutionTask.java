package garbeMex.natHand.exportDebPattern;

import android.widget.RelativeLayout;

import ads.applovin.adapter.AdController;

/** AdScheduler.scheduleResolution: lays the banner layout out again (after a size change). */
class ResolutionTask implements Runnable {
    @Override
    public void run() {
        RelativeLayout layout = AdController.getTopLayout();
        if (layout != null)
            layout.requestLayout();
    }
}
