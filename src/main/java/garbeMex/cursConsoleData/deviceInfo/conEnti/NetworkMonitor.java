package garbeMex.cursConsoleData.deviceInfo.conEnti;

import android.app.Activity;
import android.os.Bundle;

import garbeMex.cursConsoleData.firOv.conEnti.functionalityModule;

/** functionalityModule under the name SplashOverlay uses; startPolling is its onActivityCreated. */
public class NetworkMonitor extends functionalityModule {
    public static void startPolling(Activity activity, Bundle savedInstanceState) {
        onActivityCreated(activity, savedInstanceState);
    }
}
