/*
 * Logs a line, then calls the same six retry and schedule methods on each registered loader in a
 * fixed order.
 */
package garbeMex.natHand.exportDebPattern;

import app.ads.banner.BaseAdLoader;

import crypto.StringDecoder;

import garbeMex.natHand.crypto.AdLogger;

class ViewRefreshTask implements Runnable {

    @Override
    public void run() {
        AdLogger.logWarning(scrLoopOn.logTag, StringDecoder.decode((byte) 110, new byte[]{}, new byte[]{}));
        for (BaseAdLoader loader : deferOver.pluginRegistry.values()) {
            // The loop applies no conditions of its own, so any gating happens inside each loader.
            loader.retryShow2();
            loader.scheduleRefresh2();
            loader.scheduleLoad2();
            loader.scheduleFetch();
            loader.scheduleShow2();
            loader.scheduleLoad3();
        }
    }
}
