/*
 * AppLovin SDK initialization callback that logs a warning under the controller's tag once
 * initialization completes. The configuration it receives is never read.
 */
package app.ads.banner;

import ads.applovin.adapter.MaxAdController;
import garbeMex.natHand.crypto.FileLogger;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import crypto.StringDecoder;

class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    final MaxAdController controller;

    SdkInitListener(MaxAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        FileLogger.logWarning(this.controller.tag, StringDecoder.encodedText02(new byte[]{}, (byte)-78, new byte[]{}));
    }
}
