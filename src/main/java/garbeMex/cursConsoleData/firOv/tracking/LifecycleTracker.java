package garbeMex.cursConsoleData.firOv.tracking;

import android.app.Activity;

import garbeMex.cursConsoleData.firOv.analytics.CallbackDispatcher;
import garbeMex.cursConsoleData.firOv.tenjin.TenjinTracker;

/**
 * The game screen's lifecycle, handed to the registered analytics listeners and to Tenjin
 * (which connects on resume and stops reconnecting on pause).
 */
public class LifecycleTracker {
    public static void onCreated(Activity activity) {
        CallbackDispatcher.notifyActivityCreated(activity);
    }

    public static void onResumed(Activity activity) {
        CallbackDispatcher.notifyActivityResumed(activity);
        TenjinTracker.onActivityResumed(activity);
    }

    public static void onPaused(Activity activity) {
        CallbackDispatcher.notifyActivityPaused(activity);
        TenjinTracker.onActivityPaused(activity);
    }
}
