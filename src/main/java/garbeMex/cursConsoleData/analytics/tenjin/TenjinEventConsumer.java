/*
 * Logs a named event and then sends it through the TenjinSDK instance held by TenjinTracker.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

import garbeMex.natHand.crypto.AdLogger;

import com.tenjin.android.TenjinSDK;

import crypto.StringDecoder;

import java.util.function.Consumer;

class TenjinEventConsumer implements Consumer<String> {

    @Override
    public void accept(final String event) {
        final TenjinSDK sdk = TenjinTracker.getSdk();

        // There is no enabled check here, unlike ConditionalEventConsumer; a null SDK is the only
        // guard, and it drops the event without a log.
        if (sdk != null) {
            AdLogger.logWarning(StringDecoder.decodeLeadingKey((byte) 0xfe, new byte[]{}, new byte[]{}), StringDecoder.decodeLeadingKey((byte) 0xfe, new byte[]{}, new byte[]{}) + event);
            sdk.eventWithName(event);
        }
    }

}
