/*
 * When run, this task logs two warnings that include the key and value, then records the pair in
 * deferOver.counterMap, creating the map on first use.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.util.HashMap;

class RegisterTask implements Runnable {
    final String key;
    final int value;

    RegisterTask(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        AdLogger.logWarning(StringDecoder.adListener((byte) -74, new byte[]{}, new byte[]{}), StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -74));
        AdLogger.logWarning(evenIt.TAG, StringDecoder.encodedText02(new byte[]{}, (byte) -74, new byte[]{}) + this.key + StringDecoder.encodedText02(new byte[]{}, (byte) -74, new byte[]{}) + this.value);
        // The map is created lazily here; a repeated key overwrites its earlier value, because
        // HashMap.put replaces it.
        if (deferOver.counterMap == null) {
            deferOver.counterMap = new HashMap<>();
        }
        deferOver.counterMap.put(this.key, this.value);
    }
}
