/*
 * Walks every AdManager in deferOver.pluginRegistry, logs each endpoint, then calls retryLoad3,
 * retryLoad2 and resetLoadState on it, in that order.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import app.ads.banner.core.AdManager;

class ShutdownTask3 implements Runnable {

    @Override
    public void run() {
        // One try block wraps the whole loop. An exception from any manager is logged once, and
        // the managers after it in the registry are not processed.
        try {
            for (AdManager jy : deferOver.pluginRegistry.values()) {
                AdLogger.logWarning(enLoad.logTag, jy.buildEndpoint() + StringDecoder.decodeWithLeadingByte((byte) -7, new byte[]{}, new byte[]{}));
                jy.retryLoad3();
                jy.retryLoad2();
                jy.resetLoadState();
            }
        } catch (Exception e) {
            AdLogger.logError(StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) -7, new byte[]{}), e.getMessage());
        }
    }
}
