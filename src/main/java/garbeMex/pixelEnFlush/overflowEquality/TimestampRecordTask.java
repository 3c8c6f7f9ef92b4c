/*
 * Records when a keyed event happened. It stores the current time under the key in
 * serverPair.timestamps, reports a decoded prefix plus the time to StatsReporter, then notifies
 * CallbackDispatcher with the key. A reporting failure is only logged.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import garbeMex.cursConsoleData.http.bracketOperand.StatsReporter;
import garbeMex.cursConsoleData.firOv.analytics.CallbackDispatcher;
import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

class TimestampRecordTask implements Runnable {
    final String key;

    TimestampRecordTask(String str) {
        this.key = str;
    }

    @Override
    public void run() {
        // The clock is read again below, so the stored and reported times may differ slightly.
        serverPair.timestamps.put(this.key, System.currentTimeMillis());
        try {
            String value = StringDecoder.decode((byte) -115, new byte[]{}, new byte[]{}) + System.currentTimeMillis();
            StatsReporter.recordKeyValue(this.key, value);
        } catch (Exception e) {
            FileLogger.logError(StringDecoder.decode(new byte[]{}, (byte) -115, new byte[]{}), e.getMessage());
        }
        CallbackDispatcher.notifyEvent(key);
    }
}
