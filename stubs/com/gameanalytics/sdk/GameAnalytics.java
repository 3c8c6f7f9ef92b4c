package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the GameAnalytics Android SDK's static facade, which can't be had here. Only the
 * members the program calls. It sends nothing: each call writes what it is given to the Android log.
 */
public class GameAnalytics {

    private static final String TAG = "GameAnalytics";

    private static String build;
    private static boolean initialized;

    public static void configureBuild(String buildName) {
        build = buildName;
        Log.i(TAG, "configureBuild " + buildName);
    }

    public static void initialize(Activity activity, String gameKey, String secretKey) {
        initialized = true;
        Log.i(TAG, "initialize " + gameKey + " build " + build);
    }

    public static void addDesignEvent(String eventId) {
        Log.i(TAG, "addDesignEvent " + eventId + (initialized ? "" : " (not initialized)"));
    }

    public static void addDesignEvent(String eventId, double value) {
        Log.i(TAG, "addDesignEvent " + eventId + " = " + value + (initialized ? "" : " (not initialized)"));
    }
}
