/*
 * Runnable that measures the milliseconds since a start time stored under its key in
 * serverPair.timestamps. It records the elapsed time in SessionManager and sends it to
 * TrackerRegistry.notifyDurationEvent.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import garbeMex.cursConsoleData.ads.bracketOperand.SessionManager;
import garbeMex.cursConsoleData.firOv.analytics.TrackerRegistry;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class TimestampTask implements Runnable {
    final String key;

    TimestampTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        try {
            // If the lookup yields null, longValue throws a NullPointerException that the outer
            // catch logs, so nothing is recorded or sent.
            long start = serverPair.timestamps.get(key).longValue();
            // A start of zero or less leaves the duration at -1; a start of 1000 with a current
            // time of 1250 gives 250.
            long durationMs = -1;
            if (start > 0) {
                long end = System.currentTimeMillis();
                durationMs = end - start;
            }
            try {
                SessionManager.recordKeyValue(key, StringDecoder.decodeBody((byte) -73, new byte[]{}, new byte[]{}) + durationMs);
            } catch (Exception e){
                AdLogger.log(StringDecoder.decodeBody((byte) -73, new byte[]{}, new byte[]{}), e.getMessage());
            }
            TrackerRegistry.notifyDurationEvent(key, durationMs);
        } catch (Exception e){
            AdLogger.log(StringDecoder.decodeBody((byte) -73, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
