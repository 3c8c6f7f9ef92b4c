/*
 * Once SdkCore reports it is ready, it logs and posts a task to AdManager. That task locks
 * AdController, passes each registered controller to AdInitializer.configure and records a stats
 * event with an empty second argument.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.deviceInfo.SdkCore;
import garbeMex.cursConsoleData.http.bracketOperand.StatsReporter;
import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import ads.applovin.adapter.AdController;

class StartupRunner implements SdkCore.ReadyCallback {
    @Override public void onReady() {
        LogUtil.debug(AdInitializer.logTag, StringDecoder.decodeSeedFirst((byte)22, new byte[]{}, new byte[]{}));
        // The work is deferred through AdManager.post instead of running inside the callback.
        AdManager.post(new Runnable() {
            @Override
            public void run() {
                // The lock is set before any controller is configured.
                AdController.setLocked(true);
                for (AdController adController : AdManager.pluginsByName.values()) {
                    AdInitializer.configure(adController);
                }
                StatsReporter.getInstance().recordEvent(StringDecoder.decode(new byte[]{}, (byte)-13, new byte[]{}), "");
            }
        });
    }
}
