/*
 * A runnable that logs its timestamp string, sends it to CallbackDispatcher as a message, and then
 * records it with SessionManager as a key, using a decoded string as the value; an exception from
 * recording is logged, not rethrown.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import garbeMex.cursConsoleData.ads.bracketOperand.SessionManager;
import garbeMex.cursConsoleData.firOv.analytics.CallbackDispatcher;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class RecordKeyTask implements Runnable {

    final String timestamp;

    RecordKeyTask(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        AdLogger.logDebug(StringDecoder.adListener((byte)-115, new byte[]{}, new byte[]{}), StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte)-115) + this.timestamp);
        CallbackDispatcher.notifyMessage(this.timestamp);
        // Only the recording call is guarded; an exception from the logging or notification above
        // still escapes run.
        try {
            SessionManager.recordKeyValue(this.timestamp, StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte)-115));
        } catch (Exception ex) {
            AdLogger.logDebug(StringDecoder.encodedText02(new byte[]{}, (byte)-115, new byte[]{}), ex.getMessage());
        }
    }
}
