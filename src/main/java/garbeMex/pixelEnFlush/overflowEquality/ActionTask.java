/*
 * Runnable that reports one key with an integer value to three sinks in turn: SessionManager,
 * TrackerRegistry and EventBus. Each call sits in its own try block, so an exception from one sink
 * is logged through AdLogger and the remaining sinks still run.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import garbeMex.cursConsoleData.ads.bracketOperand.SessionManager;
import garbeMex.cursConsoleData.analytics.tenjin.EventBus;
import garbeMex.cursConsoleData.ads.analytics.TrackerRegistry;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class ActionTask implements Runnable {
    final String key;
    final int value;

    ActionTask(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            // String concatenation turns the int into text, so 42 is recorded as "42".
            SessionManager.recordKeyValue(key, value + "");
        } catch (Exception ignored) {
            AdLogger.log(StringDecoder.decodeHead(new byte[]{}, (byte) -115, new byte[]{}), ignored.getMessage());
        }
        try {
            TrackerRegistry.notifyStatusCode(key, value);
        } catch (Exception e){
            AdLogger.log(StringDecoder.decodeHead(new byte[]{}, (byte) -115, new byte[]{}), e.getMessage());
        }
        try {
            EventBus.fireSession(key);
        } catch (Exception e){
            AdLogger.log(StringDecoder.decodeHead(new byte[]{}, (byte) -115, new byte[]{}), e.getMessage());
        }
    }
}
