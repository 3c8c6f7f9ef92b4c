package garbeMex.natHand.logging;

import android.content.Context;

import garbeMex.natHand.crypto.DeviceUtils;

/** Network check under the name functionalityModule uses. */
public class DeviceEnvironment {
    public static boolean isNetworkAvailable(Context context) {
        return DeviceUtils.isNetworkConnected(context);
    }
}
