/*
 * Attaches the chosen adapter to the shared interstitial layout, sized to fill its parent, and
 * shows it in deferOver.currentActivity. Both calls use the same -1001 and 6 arguments. When built
 * with true, the placement key is also reported through StatusReporter.
 */
package garbeMex.natHand.exportDebPattern;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import ads.applovin.adapter.AdController;

class ShowAdConsumer extends ItemConsumer {
    final boolean logEnabled;

    ShowAdConsumer(boolean z) {
        logEnabled = z;
    }

    @Override
    public void accept(AdController instance) {
        LogUtil.logVerbose(scrLoopOn.logTag, instance.getPlacementKey() + StringDecoder.unscramble(new byte[]{}, (byte) -124, new byte[]{}));
        instance.attachLayout(AdController.getInterstitialLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, 6);
        // The activity is whichever one was last stored in deferOver.currentActivity, as
        // BannerRunnable does.
        instance.showAdForSlot(deferOver.currentActivity, -1001, 6, null);
        if (logEnabled) {
            StatusReporter.reportStatus(instance.getPlacementKey());
        }
    }
}
