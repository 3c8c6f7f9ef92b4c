package garbeMex.cursConsoleData.deviceInfo;

import android.content.Context;
import android.provider.Settings;

/** The device's Android id, the stats reporter's fallback device id ("" when there is none). */
public final class PlaceholderValue {

    private PlaceholderValue() {
    }

    public static String getValue(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
