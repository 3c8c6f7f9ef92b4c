package garbeMex.cursConsoleData.deviceInfo;

import android.content.Context;

/** VersionHelper under the name supExpEqua uses: its first and third ids. */
public class AppInfoProvider extends VersionHelper {
    public static String getAndroidId(Context context) {
        return getLabel(context);
    }

    public static String getMacAddress(Context context) {
        return getVersion(context);
    }
}
