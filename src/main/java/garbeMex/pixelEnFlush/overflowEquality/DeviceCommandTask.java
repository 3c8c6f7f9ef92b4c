/*
 * A runnable that reports one name and an elapsed count to three receivers in turn: the stats
 * reporter, the callback dispatcher and the user identity provider. serverPair.consDeleRang posts
 * it to the UI thread.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import garbeMex.cursConsoleData.http.bracketOperand.StatsReporter;
import garbeMex.cursConsoleData.firOv.analytics.CallbackDispatcher;
import garbeMex.cursConsoleData.deviceInfo.analytics.UserIdentityProvider;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class DeviceCommandTask implements Runnable {

    /**
     * Both values are fixed at construction, so the task carries the arguments as they were when
     * it was posted.
     */
    final String description; final int elapsed;

    DeviceCommandTask(String message, int elapsedTime) {
        this.description = message;
        this.elapsed = elapsedTime;
    }

    @Override
    public void run() {
        // each step runs on its own so that one failure does not stop the others
        try {
            // The int is turned into a string by concatenation with an empty literal, so 250 is
            // sent as "250".
            StatsReporter.recordEvent(description, "" + elapsed);
        }
        catch (Exception e) {
            Logger.logError(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x6a), e.getMessage());
        }

        try {
            CallbackDispatcher.notifyStatusCode(description, elapsed);
        }
        catch (Exception e) {
            Logger.logError(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x6a), e.getMessage());
        }

        try {
            // Only the description reaches this receiver; the elapsed count is not passed.
            UserIdentityProvider.notifyAlpha(description);
        }
        catch (Exception e) {
            Logger.logError(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x6a), e.getMessage());
        }
    }
}
