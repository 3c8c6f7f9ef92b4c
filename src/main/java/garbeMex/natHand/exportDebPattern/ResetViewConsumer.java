/*
 * Prepares the chosen adapter by calling postInit with deferOver.currentActivity and setting its
 * timeout to zero. When built with true, it also reports the placement key through StatusReporter.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import ads.applovin.adapter.AdController;

class ResetViewConsumer extends ItemConsumer {
    final boolean logEnabled;

    ResetViewConsumer(boolean z) {
        logEnabled = z;
    }

    @Override
    public void accept(AdController instance) {
        LogUtil.logVerbose(scrLoopOn.logTag, instance.getPlacementKey() + StringDecoder.unscramble(new byte[]{}, (byte) -81, new byte[]{}));
        instance.postInit(deferOver.currentActivity);
        instance.setTimeoutSeconds(0.0d);
        if (logEnabled) {
            StatusReporter.reportStatus(instance.getPlacementKey());
        }
    }
}
