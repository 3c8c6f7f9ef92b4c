/*
 * Looks up ad-layer settings by key in three steps: the app's prefs through ConfigFacade, then
 * pareOp.fonPackageRank, then the caller's default. Every typed getter is built on getString.
 * Writers put values back as strings into the prefs, so a stored value wins over the app config on
 * the next read. The named getters fix each setting's key and default in one place.
 */
package garbeMex.cursConsoleData.deviceInfo.constants;

import android.text.TextUtils;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.prefs.ConfigFacade;

/**
 * The ad layer's remote settings. A value is read from the app's prefs (where the remote config is
 * cached, ConfigFacade), else from the app's config (pareOp.fonPackageRank), else the default.
 * AdConfig, AdFlags and analytics.config.RemoteConfig are other names of this class.
 */
public class ConfigCache {

    /**
     * Protected so the alias classes can extend it; every member is static, so no instance is
     * needed.
     */
    protected ConfigCache() {
    }

    public static String getString(String key, String defValue) {
        // A null or empty key skips both lookups and returns the default at once.
        if (TextUtils.isEmpty(key))
            return defValue;
        String value = ConfigFacade.getString(key, null);
        // An empty prefs value counts as missing, so the app config is consulted; example: prefs
        // empty and app config "5" gives "5".
        if (TextUtils.isEmpty(value))
            value = pareOp.fonPackageRank(key);
        // Example: no prefs value and an empty app value gives defValue.
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // getString(key, null) returns null only when nothing was found, which selects the
        // default.
        String value = getString(key, null);
        if (value == null)
            return defValue;
        // Example: "true", " TRUE " and "1" give true; "yes" or "0" give false rather than the
        // default.
        return Boolean.parseBoolean(value.trim()) || "1".equals(value.trim());
    }

    public static int getInt(String key, int defValue) {
        // Only parse failures fall back: " 7 " gives 7, while "7.5", "abc" or a value past int
        // range throw NumberFormatException and give defValue.
        try {
            String value = getString(key, null);
            return value == null ? defValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static long getLong(String key, long defValue) {
        try {
            String value = getString(key, null);
            // Same rule as getInt, in long range: "3000" gives 3000.
            return value == null ? defValue : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static float getFloat(String key, float defValue) {
        try {
            String value = getString(key, null);
            // Float.parseFloat accepts forms such as "2" or "1e3", so those parse instead of
            // falling back.
            return value == null ? defValue : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    // Writers, under the names the callers use.
    public static void checkInt(String key, int value) { ConfigFacade.putString(key, String.valueOf(value)); }
    /**
     * Every writer stores through ConfigFacade.putString, so numbers and booleans are kept as text
     * that the typed getters parse back.
     */
    public static void checkLong(String key, long value) { ConfigFacade.putString(key, String.valueOf(value)); }
    public static void checkBoolean(String key, boolean value) { ConfigFacade.putString(key, String.valueOf(value)); }
    /**
     * checkString stores the value as given and has no empty-key check, unlike storeValue.
     */
    public static void checkString(String key, String value) { ConfigFacade.putString(key, value); }

    /**
     * Both are plain aliases of getString.
     */
    public static String getCachedOrDefault(String key, String defValue) { return getString(key, defValue); }
    public static String getStringOrLookup(String key, String defValue) { return getString(key, defValue); }

    // Plugin order and start switches
    public static boolean getBooleanSetting6() { return getBoolean("booleanSetting6", true); }
    /**
     * Like booleanSetting6, this defaults to true, so it is on until a setting says otherwise.
     */
    public static boolean getBooleanSetting35() { return getBoolean("booleanSetting35", true); }
    // Display regardless of inventory: 14 any type, 23 types 0/8/10, 21 type 1, 39 type 11, 65 types 2/7 and listed codes, 9 type 3
    public static boolean getBooleanSetting9() { return getBoolean("booleanSetting9", false); }
    /**
     * Each of these defaults to false, so the display stays off unless a setting turns it on.
     */
    public static boolean getBooleanSetting14() { return getBoolean("booleanSetting14", false); }
    public static boolean getBooleanSetting21() { return getBoolean("booleanSetting21", false); }
    public static boolean getBooleanSetting23() { return getBoolean("booleanSetting23", false); }
    public static boolean getBooleanSetting39() { return getBoolean("booleanSetting39", false); }
    public static boolean getBooleanSetting65() { return getBoolean("booleanSetting65", false); }
    public static boolean getBooleanSetting8() { return getBoolean("booleanSetting8", false); }
    public static boolean getBooleanSetting10() { return getBoolean("booleanSetting10", false); }
    public static boolean getBooleanSetting12() { return getBoolean("booleanSetting12", false); }
    public static boolean getBooleanSetting25() { return getBoolean("booleanSetting25", false); }
    public static boolean getBooleanSetting45() { return getBoolean("booleanSetting45", false); }
    public static boolean getBooleanSetting54() { return getBoolean("booleanSetting54", false); }
    public static boolean getBooleanSetting57() { return getBoolean("booleanSetting57", false); }
    // Candidate steps of the interstitial loop
    public static boolean getBooleanSetting26() { return getBoolean("booleanSetting26", false); }
    /**
     * 36 and 38 default to true; 26, 46 and 60 default to false.
     */
    public static boolean getBooleanSetting36() { return getBoolean("booleanSetting36", true); }
    public static boolean getBooleanSetting38() { return getBoolean("booleanSetting38", true); }
    public static boolean getBooleanSetting46() { return getBoolean("booleanSetting46", false); }
    public static boolean getBooleanSetting60() { return getBoolean("booleanSetting60", false); }

    /**
     * Example: with no stored or app value, intSetting2 and intSetting9 read 3 and the others read
     * 0.
     */
    public static int getIntSetting2() { return getInt("intSetting2", 3); }
    public static int getIntSetting5() { return getInt("intSetting5", 0); }
    public static int getIntSetting9() { return getInt("intSetting9", 3); }
    public static int getIntSetting16() { return getInt("intSetting16", 0); }
    /** Interstitial mode, 0 to 4. */
    public static int getIntSetting18() { return getInt("intSetting18", 0); }
    /** Percentage of requests skipped. */
    public static int getIntSetting19() { return getInt("intSetting19", 0); }

    /**
     * Settings 5 and 22 default to 1.0; setting 8 defaults to 0.0.
     */
    public static float getFloatSetting5() { return getFloat("floatSetting5", 1.0f); }
    public static float getFloatSetting8() { return getFloat("floatSetting8", 0.0f); }
    public static float getFloatSetting22() { return getFloat("floatSetting22", 1.0f); }

    /**
     * Units follow the names: seconds as a float, milliseconds as a long, whole seconds as an int,
     * with defaults of 1.0 s, 3000 ms and 0 s.
     */
    public static float getReleaseDelaySeconds() { return getFloat("releaseDelaySeconds", 1.0f); }
    public static long getTimeoutMillis() { return getLong("timeoutMillis", 3000L); }
    public static int getCooldownSeconds() { return getInt("cooldownSeconds", 0); }

    /**
     * All four switches are off by default.
     */
    public static boolean isFlushEnabled() { return getBoolean("flushEnabled", false); }
    public static boolean isCallbackEnabled() { return getBoolean("callbackEnabled", false); }
    public static boolean isTrackingEnabled() { return getBoolean("trackingEnabled", false); }
    public static boolean isFlagEpsilon4() { return getBoolean("flagEpsilon4", false); }

    /** Forced winner: a plugin whose short key equals this key wins a zero score. */
    public static boolean isOverrideEnabled() { return getBooleanSetting60(); }
    /**
     * isOverrideEnabled above reads booleanSetting60, so it shares one stored value with that
     * interstitial-loop step; the key itself defaults to an empty string.
     */
    public static String getOverrideKey() { return getString("overrideKey", ""); }
    /**
     * getStringByKeys is another name for the override key.
     */
    public static String getStringByKeys() { return getOverrideKey(); }

    // Error codes after which a failed load is not retried
    public static boolean skipsRetryForCommonCodes() { return getBooleanSetting23(); }
    /**
     * These and skipsRetryForCommonCodes reuse flags 23, 21, 39 and 65, so one setting drives both
     * the display regardless of inventory and the retry skip for those codes.
     */
    public static boolean skipsRetryForCodeOne() { return getBooleanSetting21(); }
    public static boolean skipsRetryForCodeEleven() { return getBooleanSetting39(); }
    public static boolean skipsRetryForAllowedCodes() { return getBooleanSetting65(); }
    /**
     * Only this switch has its own key rather than a shared flag.
     */
    public static boolean skipsRetryForCodesThreeToFive() { return getBoolean("skipsRetry345", false); }

    /** The app start may also show a type-6 or type-2 ad (enLoad). */
    public static boolean isFlagZeta2() { return getBoolean("flagZeta2", false); }

    // Native ads (NativeAdBase): load delay, its minimum spacing and the icon's pulse
    public static double getDoubleRate() { return getFloat("nativeLoadDelay", 0.0f); }
    /**
     * Spacing is off by default, with bounds of 30 and 60 and a spaced delay of 5.
     */
    public static boolean isFlagZeta3() { return getBoolean("nativeSpacingEnabled", false); }
    public static float getRatioIota3() { return getFloat("nativeMinSpacing", 30.0f); }
    public static float getScaleRho3() { return getFloat("nativeMaxSpacing", 60.0f); }
    /**
     * getDoubleScale, like getDoubleRate, widens a float read, so a stored 0.1 comes back as
     * 0.10000000149011612 rather than exactly 0.1.
     */
    public static double getDoubleScale() { return getFloat("nativeSpacedDelay", 5.0f); }
    public static float getScaleWhiskey() { return getFloat("nativePulseScale", 1.1f); }

    /** Stores one setting where getString reads it first (the app's prefs). */
    public static void storeValue(String key, String value) {
        // Empty keys are ignored here, unlike in checkString; the value goes in as given, and
        // getString later treats an empty value as missing.
        if (!TextUtils.isEmpty(key))
            ConfigFacade.putString(key, value);
    }
}
