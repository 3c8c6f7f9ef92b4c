/*
 * Handles the TenjinSDK attribution result. It records when the result arrived, logs the parameter
 * map, and copies selected parameters into RemoteConfig through checkString. One marker key also
 * sets TenjinTracker.initialized, shows a splash message and calls SessionManager.onFinished. Each
 * copy runs in its own try block, so a failing key does not stop the others.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

import garbeMex.cursConsoleData.ads.bracketOperand.SessionManager;
import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.natHand.preferences.store.RemoteConfig;
import garbeMex.natHand.crypto.AdLogger;

import com.tenjin.android.AttributionInfoCallback;

import crypto.StringDecoder;

import java.util.Map;

class AttributionCallback implements AttributionInfoCallback {

    @Override
    public void onSuccess(final Map<String, String> params) {
        try {
            // The timestamp is written before the null check, so even a null map updates it.
            TenjinTracker.lastAttributionMillis = System.currentTimeMillis();

            // A null map returns early and skips the fallback at the end, so initialized keeps its
            // value and no splash message is shown.
            if (params == null) {
                AdLogger.logError(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 0xc5), StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 0xc5, new byte[]{}));
                return;
            }

            AdLogger.logWarning(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 0xc5), StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 0xc5, new byte[]{}) + params.toString());

            // Each block copies one parameter only when its key is present; a missing key leaves
            // that RemoteConfig entry untouched.
            if (params.containsKey(StringDecoder.decodeLeadingKey((byte) 0xc5, new byte[]{}, new byte[]{}))) {
                try {
                    RemoteConfig.checkString(StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 0xc5, new byte[]{}), params.get(StringDecoder.decodeLeadingKey((byte) 0xc5, new byte[]{}, new byte[]{})));
                } catch (Exception ex) {
                    AdLogger.logError(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 0xc5), ex.getMessage());
                }
            }

            if (params.containsKey(StringDecoder.decodeLeadingKey((byte) 0xc5, new byte[]{}, new byte[]{}))) {
                try {
                    RemoteConfig.checkString(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 0xc5), params.get(StringDecoder.decodeLeadingKey((byte) 0xc5, new byte[]{}, new byte[]{})));
                } catch (Exception ex) {
                    AdLogger.logError(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 0xc5), ex.getMessage());
                }
            }

            if (params.containsKey(StringDecoder.decodeLeadingKey((byte) 0xc5, new byte[]{}, new byte[]{}))) {
                try {
                    RemoteConfig.checkString(StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 0xc5, new byte[]{}), params.get(StringDecoder.decodeLeadingKey((byte) 0xc5, new byte[]{}, new byte[]{})));
                } catch (Exception ex) {
                    AdLogger.logError(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 0xc5), ex.getMessage());
                }
            }

            if (params.containsKey(StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 0xc5, new byte[]{}))) {
                try {
                    // The flag is set before checkString, so it stays true even if that call or a
                    // later step throws.
                    TenjinTracker.initialized = true;

                    RemoteConfig.checkString(StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 0xc5, new byte[]{}), params.get(StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 0xc5, new byte[]{})));

                    SplashOverlay.showMessage(StringDecoder.decodeLeadingKey((byte) 0xc5, new byte[]{}, new byte[]{}));

                    // Runs only after the value is stored and the message is shown; an exception
                    // earlier in this block skips it.
                    SessionManager.getInstance().onFinished();
                } catch (Exception ex) {
                    AdLogger.logError(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 0xc5), ex.getMessage());
                }
            }

            // Reached when the marker key was absent and no earlier call set the flag; it shows
            // the message but does not call SessionManager.onFinished.
            if (TenjinTracker.initialized == false) {
                TenjinTracker.initialized = true;
                SplashOverlay.showMessage(StringDecoder.decodeLeadingKey((byte) 0xc5, new byte[]{}, new byte[]{}));
            }
        } catch (Exception ex) {
            // Catches failures outside the per-key blocks, such as logging the map, so they are
            // logged rather than propagated to the SDK.
            AdLogger.logError(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 0xc5), ex.getMessage());
        }
    }
}
