/*
 * Runnable that records a key in SessionManager with its value behind a prefix from
 * StringDecoder.decodeTail. It then passes the raw value to TrackerRegistry.notifyPair.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import garbeMex.cursConsoleData.ads.bracketOperand.SessionManager;
import garbeMex.cursConsoleData.firOv.analytics.TrackerRegistry;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class StringPairTask implements Runnable {
    final String key;
    final String value;

    StringPairTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            try {
                SessionManager.recordKeyValue(key, StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) -74) + value);
            } catch (Exception ignored) {
                AdLogger.log(StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) -74), ignored.getMessage());
            }
            TrackerRegistry.notifyPair(key, value);
        } catch (Exception e){
            AdLogger.log(StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) -74), e.getMessage());
        }
    }
}
