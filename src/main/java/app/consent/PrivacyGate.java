/*
 * Consent gate in which start only logs an error, and isAllowed logs an error and returns false on
 * every call.
 */
package app.consent;

import android.app.Activity;

import crypto.StringDecoder;
import garbeMex.natHand.crypto.AdLogger;

public class PrivacyGate {
    private static final String tag = StringDecoder.decode((byte) 0x5F, new byte[]{}, new byte[]{});

    public static void start(Activity activity) {
        AdLogger.logError(tag, StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) 0x5F));
    }

    public static boolean isAllowed() {
        AdLogger.logError(tag, StringDecoder.decode((byte) 0x5F, new byte[]{}, new byte[]{}));
        return false;
    }
}
