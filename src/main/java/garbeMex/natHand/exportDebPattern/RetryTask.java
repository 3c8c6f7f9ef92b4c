/*
 * Runnable that logs once, then walks every registered controller and calls its retry and
 * scheduling methods in a fixed order, with scheduleLoad2 as the last call for each one.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import java.util.Iterator;

import ads.applovin.adapter.AdController;

class RetryTask implements Runnable {
    @Override
    public void run() {
        LogUtil.info(LogTags.logTag,
            StringDecoder.decodeWithByte(
                new byte[]{},
                (byte) 0xaf,
                new byte[]{}
            )
        );
        AdController controller;
        // scheduleLoad2 sits in the for-update clause, so it runs after the body for each
        // controller; the controller variable is always assigned by then.
        for (Iterator<AdController> it = PluginRegistry.pluginsByName.values().iterator(); it.hasNext(); controller.scheduleLoad2()) {
            controller = it.next();
            controller.retryLoad2();
            controller.retryLoad();
            controller.reportFailure();
            controller.scheduleNextLoad();
            controller.scheduleReload();
        }
    }
}
