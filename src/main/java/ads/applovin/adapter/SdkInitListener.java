/*
 * Once the AppLovin SDK finishes initializing, logs the placement key, asks the owner to fetch the
 * country code and notifies evenIt, then after a one-second delay sets the shared initialized flag
 * and starts ads.
 */
package ads.applovin.adapter;

import garbeMex.natHand.exportDebPattern.deferOver;
import garbeMex.natHand.exportDebPattern.evenIt;
import garbeMex.natHand.logging.LogUtil;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import crypto.StringDecoder;

/**
 * Listener for AppLovin SDK initialization.
 */
class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    final MaxAdController owner;

    SdkInitListener(MaxAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        LogUtil.logVerbose(MaxAdController.LOG_SDK, owner.getPlacementKey() + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 102));
        owner.fetchCountryCode();
        evenIt.onSdkInitialized();

        // Start ads one second after initialization
        deferOver.runDelayed(new Runnable() {
            @Override
            public void run() {
                MaxAdController.initialized = true;
                // owner.activity is read when the delayed task runs, so an activity set on the
                // owner during the delay is the one used.
                owner.startAds(owner.activity);
            }
        }, 1000);
    }
}
