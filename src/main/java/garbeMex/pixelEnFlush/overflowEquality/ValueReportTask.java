/*
 * A runnable posted by serverPair.librMeSp that logs the given value, hands it to the callback
 * dispatcher and then records it as a stats event.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import garbeMex.cursConsoleData.http.bracketOperand.StatsReporter;
import garbeMex.cursConsoleData.firOv.analytics.CallbackDispatcher;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class ValueReportTask implements Runnable {

    final String value;

    ValueReportTask(String prefix) {
        this.value = prefix;
    }

    @Override
    public void run() {
        Logger.logError(StringDecoder.decodeWithRandom((byte) 0x6a, new byte[]{}, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x6a, new byte[]{}, new byte[]{}) + value);

        // This call is outside any try block, so an exception here propagates and the stats
        // recording below does not run.
        CallbackDispatcher.notifyEvent(value);

        try {
            StatsReporter.recordEvent(value, StringDecoder.decodeWithRandom((byte) 0x6a, new byte[]{}, new byte[]{}));
        }
        catch (Exception e) {
            Logger.logError(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x6a), e.getMessage());
        }
    }
}
