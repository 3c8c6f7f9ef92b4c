/*
 * Stores one key-to-int pair in the shared deferOver.versionCodes map, creating the map on first
 * use; a later task with the same key overwrites the earlier value.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import java.util.HashMap;

class KeyValueTask implements Runnable {
    final String key;
    final int value;

    KeyValueTask(String k, int v) {
        key = k;
        value = v;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(StringDecoder.decrypt((byte) 22, new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 22));
        LogUtil.logVerbose(evenIt.logTag2, StringDecoder.decrypt((byte) 22, new byte[]{}, new byte[]{}) + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 22) + value);
        if (deferOver.versionCodes == null) {
            deferOver.versionCodes = new HashMap<>();
        }
        deferOver.versionCodes.put(key, Integer.valueOf(value));
    }
}
