/*
 * For each AdManager it receives, logs the endpoint, asks it to preload with
 * deferOver.currentActivity, and resets its score to 0.0. When built with clearStorage true, it
 * also reports that endpoint through enLoad.reportError.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import app.ads.banner.core.AdManager;

class ResetSessionAction extends NoOpConsumer {
    final boolean clearStorage;

    ResetSessionAction(boolean z) {
        super();
        this.clearStorage = z;
    }

    @Override
    public void accept(AdManager jy) {
        AdLogger.logWarning(scrLoopOn.logTag, jy.buildEndpoint() + StringDecoder.decodeWithLeadingByte((byte) 110, new byte[]{}, new byte[]{}));
        jy.preloadAd(deferOver.currentActivity);
        // The score is reset after preloadAd is called, so a score set during the preload call is
        // overwritten with zero.
        jy.setScore(0.0D);
        if (this.clearStorage) {
            enLoad.reportError(jy.buildEndpoint());
        }
    }
}
