/*
 * When AdManager reports a load or scrLoopOn has a ready task, it sets enLoad.screenRequested and
 * asks every registered AdController to retry its load, logging each placement key. Otherwise it
 * logs an error and falls back to enLoad.scheduleStartup.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import ads.applovin.adapter.AdController;

class CheckTask implements Runnable {
    @Override public void run() {
        if (AdManager.hasLoaded || scrLoopOn.hasReadyTask()) {
            enLoad.screenRequested = true;
            try {
                // An exception from one controller ends the loop, so later controllers are not
                // retried, and only its message is logged.
                for (AdController vkadapter : AdManager.pluginsByName.values()) {
                    LogUtil.debug(enLoad.logTag, vkadapter.getPlacementKey() + StringDecoder.decodeSeedFirst((byte)0, new byte[]{}, new byte[]{}));
                    vkadapter.retryLoad();
                }
            }
            catch (Exception e) {
                LogUtil.error(StringDecoder.decodeSeedFirst((byte)0, new byte[]{}, new byte[]{}), e.getMessage());
            }
            return;
        }
        LogUtil.error(StringDecoder.decodeSeedLast(new byte[]{},new byte[]{},(byte)0), StringDecoder.decodeSeedFirst((byte)0, new byte[]{}, new byte[]{}));
        enLoad.scheduleStartup();
    }
}
