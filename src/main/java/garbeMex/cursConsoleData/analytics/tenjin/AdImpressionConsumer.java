/*
 * Routes one ad impression record to a TenjinSDK impression event chosen by its type, then logs a
 * warning. The type is compared with two decoded strings; the first match calls
 * eventAdImpressionAppLovin and the second calls eventAdImpressionTopOn.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

import garbeMex.natHand.crypto.AdLogger;

import com.tenjin.android.TenjinSDK;

import crypto.StringDecoder;

import java.util.function.Consumer;

class AdImpressionConsumer implements Consumer<AdImpressionInfo> {

    @Override
    public void accept(final AdImpressionInfo data) {
        final TenjinSDK sdk = TenjinTracker.getSdk();

        // A type matching neither string is dropped with no SDK call and no log.
        if (data.type.equals(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 0xfe))) {
            // The adInfo object is passed to the SDK unchanged.
            sdk.eventAdImpressionAppLovin(data.adInfo);
            AdLogger.logWarning(StringDecoder.decodeLeadingKey((byte) 0xfe, new byte[]{}, new byte[]{}), StringDecoder.decodeLeadingKey((byte) 0xfe, new byte[]{}, new byte[]{}));
        } else if (data.type.equals(StringDecoder.decodeLeadingKey((byte) 0xfe, new byte[]{}, new byte[]{}))) {
            sdk.eventAdImpressionTopOn(data.adInfo);
            AdLogger.logWarning(StringDecoder.decodeLeadingKey((byte) 0xfe, new byte[]{}, new byte[]{}), StringDecoder.decodeLeadingKey((byte) 0xfe, new byte[]{}, new byte[]{}));
        }
    }

}
