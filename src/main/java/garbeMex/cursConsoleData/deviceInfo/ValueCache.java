/*
 * Reads the Android id once per process and keeps it, along with its md5, which getMd5DeviceId
 * builds from loadValue on first use.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.content.Context;
import android.provider.Settings;

/** The settings id (Settings.Secure.ANDROID_ID) and its md5, read once and kept. */
public class ValueCache {
    private static String value;
    private static String md5Value;

    public static String loadValue(Context context) {
        if (value == null) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A missing id is cached as an empty string, so the settings are not read again.
            value = id == null ? "" : id;
        }
        return value;
    }

    public static String getMd5DeviceId(Context context) {
        if (md5Value == null) {
            // The hash is built from the cached id, so both values stay consistent.
            md5Value = pareOp.md5Hex(loadValue(context));
        }
        return md5Value;
    }
}
