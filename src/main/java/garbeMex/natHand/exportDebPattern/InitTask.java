/*
 * Startup task that registers two AdController callbacks and makes sure deferOver holds an
 * activity. It sets scrLoopOn.configSwitchOn from a package lookup. It then drives each eligible
 * loader in deferOver.pluginsByName through a fixed series of lifecycle calls with that activity.
 * scrLoopOn.initialized becomes true only if every step finishes; any exception is logged, and the
 * flag is left as it was.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import renveRex.feaInitialize.softClie.bitSeGl;
import renveRex.feaInitialize.softClie.callbackEquivalentSplitter;

import ads.applovin.adapter.AdController;

class InitTask implements Runnable {
    @Override
    public void run() {
        try {
            AdController.setCallback(new LoopStopCallback(this));
            // The activity is fetched only when none is cached, so an activity stored earlier is
            // kept even if a newer one is current.
            if (deferOver.currentActivity == null) {
                deferOver.currentActivity = (callbackEquivalentSplitter) bitSeGl.getCurrentActivity();
            }
            AdController.setCallback(new LoaderReadyCallback(this));
            // The flag is true only when pareOp.fonPackageRank returns a string equal to the fixed
            // decoded value.
            scrLoopOn.configSwitchOn = StringDecoder.encodedText02(new byte[]{}, (byte) 110, new byte[]{}).equals(pareOp.fonPackageRank(StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) 110)));
            try {
                AdLogger.logWarning(StringDecoder.encodedText02(new byte[]{}, (byte) 110, new byte[]{}), StringDecoder.adListener((byte) 110, new byte[]{}, new byte[]{}) + scrLoopOn.configSwitchOn);
            } catch (Exception e) {
                AdLogger.logError(StringDecoder.adListener((byte) 110, new byte[]{}, new byte[]{}), e.getMessage());
            }
            for (AdController adLoader : deferOver.pluginsByName.values()) {
                // A loader is skipped only when it is not ready and the defer state is not READY;
                // in the READY state every loader runs the sequence.
                if (!adLoader.isReady6()) {
                    if (deferOver.getDeferState() != DeferState.READY) {
                        continue;
                    }
                }
                adLoader.prepare(deferOver.currentActivity);
                adLoader.markShown(deferOver.currentActivity);
                adLoader.isPlacementValid(deferOver.currentActivity);
                adLoader.resetState(deferOver.currentActivity);
                adLoader.reportLoadError(deferOver.currentActivity);
                adLoader.applyActivity(deferOver.currentActivity);
                adLoader.finishSession(deferOver.currentActivity);
                adLoader.finishLoad(deferOver.currentActivity);
            }
            scrLoopOn.initialized = true;
        } catch (Exception e) {
            AdLogger.logError(StringDecoder.encodedText02(new byte[]{}, (byte) 110, new byte[]{}), e.getMessage());
        }
    }
}
