/*
 * Holds process-wide consent values in static fields: user id, token, country code, region, a
 * cached id and one listener. Setters overwrite without checks, and getters return the last value
 * set, so every caller in the process shares the same state.
 */
package app.consent;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import crypto.StringDecoder;
import garbeMex.natHand.crypto.AdLogger;

public class ConsentStore {
    private static final String tag = StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) 0x6F);
    private static String cachedId = "";
    private static String userId = "";
    private static String token = "";
    private static String countryCode = "";
    /**
     * Only one listener is held: setListener replaces any earlier one, and null turns
     * notifications off.
     */
    private static ConsentListener listener = null;

    public static void setUserId(String userId) {
        ConsentStore.userId = userId;
    }

    public static void setToken(String token) {
        ConsentStore.token = token;
    }

    public static void notifyListener(String name, Integer code, String message) {
        // Reads the field once into a local, so the null check and the call use the same listener
        // even if setListener runs in between.
        ConsentListener current = listener;
        if (current != null) {
            current.onEvent(name, code, message);
        }
    }

    public static void setCachedId(String id) {
        cachedId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getToken() {
        return token;
    }

    public static String getCountryCode() {
        return countryCode;
    }

    public static void setListener(ConsentListener l) {
        listener = l;
    }

    // Without a cached id, logs a warning and falls back to the value from pareOp.
    public static String resolveCachedId() {
        // Null and empty both count as missing, so setCachedId("") also leads to the fallback.
        if (cachedId != null && !cachedId.isEmpty()) return cachedId;
        AdLogger.logWarning(tag, StringDecoder.decodeMessage(new byte[]{}, (byte) 0x6F, new byte[]{}));
        return pareOp.coInlineOverride();
    }

    /**
     * Set once when the class loads, unlike the other string fields, which start as ""; setRegion
     * overwrites it.
     */
    private static String region = StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) 0x6F);
    public static void setRegion(String r) { region = r; }

    public static void setCountryCode(String code) {
        countryCode = code;
    }

    public static String getRegion() {
        return region;
    }
}
