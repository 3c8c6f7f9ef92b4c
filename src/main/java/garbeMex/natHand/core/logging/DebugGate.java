package garbeMex.natHand.core.logging;

import android.content.Context;

import garbeMex.natHand.crypto.DeviceUtils;

public class DebugGate {

    // the other popup version (PopupBase.checkSupport) asks the same of the network state
    public static boolean isEnabled(Context context) {
        return DeviceUtils.isNetworkConnected(context);
    }
}
