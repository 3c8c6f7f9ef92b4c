/*
 * Logs a warning, empties the shared counter map when one exists, then posts finish through evenIt
 * whether or not a map was present.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.util.Map;

class CounterClearTask implements Runnable {

    @Override
    public void run() {
        AdLogger.logWarning(evenIt.TAG, StringDecoder.decodeWithSeed((byte) -74, new byte[] { }, new byte[] { }));
        // Read into a local so the null check and the clear act on the same reference.
        Map<String, Integer> counterMap = deferOver.counterMap;
        if (counterMap != null) {
            counterMap.clear();
        }

        evenIt.postFinish();
    }
}
