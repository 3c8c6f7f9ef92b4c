/*
 * On a refresh callback, logs the owner's placement key, then after a one-second deferOver delay
 * sets the shared adsEnabled flag, reads a boolean config value and starts ads again. The owner
 * and activity are fixed at construction, so the restart always targets the activity this callback
 * was built with.
 */
package ads.applovin.adapter;

import android.app.Activity;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.exportDebPattern.deferOver;
import garbeMex.natHand.prefs.ConfigFacade;
import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

/**
 * Callback for activity ad operations.
 */
class ActivityAdCallback implements garbeMex.cursConsoleData.deviceInfo.RefreshCallback {
    final MaxAdController owner;
    final Activity activity;

    ActivityAdCallback(MaxAdController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

        LogUtil.logVerbose(MaxAdController.LOG_SDK, owner.getPlacementKey() + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 102));

        deferOver.runDelayed(new Runnable() {
            @Override
            public void run() {
                // adsEnabled is static, so this turns ads on for every MaxAdController, not just
                // the owner, and it happens before startAds is called.
                MaxAdController.adsEnabled = true;

                ConfigFacade.getBooleanOrFalse(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 73), MaxAdController.getPremium());

                owner.startAds(activity);
            }
        }, 1000);
    }
}
