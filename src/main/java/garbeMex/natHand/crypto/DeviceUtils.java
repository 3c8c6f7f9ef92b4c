/*
 * Static device checks that read the application flags, the SDK level, and the system connectivity
 * and activity services; md5Hex only passes its input on to CryptoUtils.digestHex.
 */
package garbeMex.natHand.crypto;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.List;

/** Device checks: debug build, SDK level, network, foreground state. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** True on a debuggable build; the console log and the test ad paths are on only there. */
    public static boolean hasValidMarker(Context context) {
        // A null context gives false instead of throwing.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static int sdkVersion() {
        return getSdkVersion();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAppInForeground(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // Without the activity service or a process list, the app is reported as not in the
        // foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The first process whose name equals the package name decides the result, so
            // processes named with a suffix after the package name never match.
            if (info.processName.equals(activity.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static String md5Hex(String data) {
        return CryptoUtils.digestHex(data);
    }
}
