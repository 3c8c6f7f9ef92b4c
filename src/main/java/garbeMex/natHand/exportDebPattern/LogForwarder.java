/*
 * Passes each received key/value pair straight to AdConfig.storeValue, unchanged.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.deviceInfo.StringPairListener;
import garbeMex.cursConsoleData.firOv.config.AdConfig;

class LogForwarder implements StringPairListener {
    @Override
    public void onPair(String key, String value) {
        AdConfig.storeValue(key, value);
    }
}
