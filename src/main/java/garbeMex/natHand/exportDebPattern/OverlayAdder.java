/*
 * Implements the AdConsumer callback that, given an ad controller, logs its placement key and
 * places the controller into the interstitial layout using params that fill the parent. It then
 * shows the ad in PluginRegistry's current activity and, if enabled at construction, reports the
 * placement's status.
 */
package garbeMex.natHand.exportDebPattern;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import ads.applovin.adapter.AdController;

class OverlayAdder extends AdConsumer {
    /**
     * Set once in the constructor; when true, accept() ends by passing the placement key to
     * StatusReporter.reportStatus.
     */
    final boolean logEnabled;

    OverlayAdder(boolean flag) {
        logEnabled = flag;
    }

    @Override
    public void accept(AdController adController) {
        LogUtil.info(
            LogTags.logTag,
            adController.getPlacementKey() + StringDecoder.decodeWithTrailingByte(
                new byte[]{},
                new byte[]{},
                (byte) 0xaf
            )
        );

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The controller is attached before the ad is shown, and both calls pass the same pair of
        // integer arguments.
        adController.attachLayout(AdController.getInterstitialLayout(), params, -10001, 11);
        adController.showAdForSlot(PluginRegistry.currentActivity, -10001, 11, null);

        if (logEnabled) {
            StatusReporter.reportStatus(adController.getPlacementKey());
        }
    }
}
