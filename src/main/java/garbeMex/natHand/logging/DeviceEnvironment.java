package garbeMex.natHand.logging;

import android.app.Activity;
import android.content.Context;

import garbeMex.natHand.crypto.DeviceUtils;

/** Device checks under the name the stats reporter and the log files use; the work is DeviceUtils'. */
public final class DeviceEnvironment {

    private DeviceEnvironment() {
    }

    /** An unrestricted environment (a debuggable build) skips the stats reporter's event lists. */
    public static boolean isUnrestricted(Activity activity) {
        return activity != null && DeviceUtils.hasValidMarker(activity);
    }

    /** The value's hash modulo the divisor; 0 when there is no divisor. */
    public static int checksumMod(String value, int divisor) {
        if (divisor <= 0) {
            return 0;
        }
        return Math.floorMod(value == null ? 0 : value.hashCode(), divisor);
    }

    public static int getSdkVersion() {
        return DeviceUtils.getSdkVersion();
    }

    public static boolean isNetworkAvailable(Context context) {
        return context != null && DeviceUtils.isNetworkConnected(context);
    }
}
