/*
 * Runnable that logs its filePath, passes it to CallbackDispatcher.notifyTrackEvent, and then
 * reports it to StatsReporter with a fixed decoded value.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import garbeMex.cursConsoleData.http.bracketOperand.StatsReporter;
import garbeMex.cursConsoleData.firOv.analytics.CallbackDispatcher;
import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

class TrackEventTask implements Runnable {
    final String filePath;

    TrackEventTask(String filePath) {
        this.filePath = filePath;
    }
    @Override
    public void run() {
        FileLogger.logError(StringDecoder.decode((byte) -115, new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) -115, new byte[]{}) + filePath);
        CallbackDispatcher.notifyTrackEvent(filePath);
        // Reporting comes after the notification, so an exception here is logged and cannot stop
        // the dispatcher from being notified.
        try {
            String value = StringDecoder.decode(new byte[]{}, (byte) -115, new byte[]{});
            StatsReporter.recordKeyValue(filePath, value);
        } catch (Exception e) {
            FileLogger.logError(StringDecoder.decode(new byte[]{}, (byte) -115, new byte[]{}), e.getMessage());
        }
    }
}
