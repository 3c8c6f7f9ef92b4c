/*
 * Clears the cached version codes in AdManager when the map exists, then calls
 * AdInitializer.refreshState so the state is rebuilt without them.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import java.util.Map;

class InfiniteScrollTask implements Runnable {
    @Override public void run() {
        LogUtil.debug(AdInitializer.logTag, StringDecoder.decode(new byte[]{}, (byte)22, new byte[]{}));
        Map<String, Integer> map = AdManager.versionCodes;
        if (map != null) {
            map.clear();
        }
        AdInitializer.refreshState();
    }
}
