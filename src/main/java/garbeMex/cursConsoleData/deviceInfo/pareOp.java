package garbeMex.cursConsoleData.deviceInfo;

import android.content.Context;

/**
 * Static config and device helper. Config values are string resources of the app, looked up by
 * name; a missing one reads as "".
 */
public class pareOp {

    private static Context appContext;
    private static StringCallback stringCallback;

    protected pareOp() {
    }

    /** Receives a string result that pareOp hands on. */
    public interface StringCallback {
        void onResult(String value);
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String fonPackageRank(String key, Context context) {
        if (context == null || key == null) {
            return "";
        }
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public static String fonPackageRank(String key) {
        return fonPackageRank(key, appContext);
    }

    public static void setStringCallback(StringCallback callback) {
        stringCallback = callback;
    }

    // Other names the callers use for the config lookup.
    public static String getConfigValue(String key, Context context) { return fonPackageRank(key, context); }
    public static String readConfig(String key) { return fonPackageRank(key); }

    // Members the analytics side calls (EventTracker, GameAnalyticsTracker).
    private static final String LAUNCH_COUNT_KEY = "pareOp.launchCount";

    public static String readSetting(String key) { return fonPackageRank(key); }

    /** The build revision GameAnalytics appends: as the events twin's getOperationCount, the number of files in the app's files folder. */
    public static int getRankValue() {
        if (appContext == null) {
            return 0;
        }
        String[] names = appContext.getFilesDir().list();
        return names == null ? 0 : names.length;
    }

    /** Counts one start of the game screen and returns the new total. */
    public static int countLaunch() {
        int count = getLaunchCount() + 1;
        garbeMex.natHand.prefs.ConfigFacade.putInt(LAUNCH_COUNT_KEY, count);
        return count;
    }

    public static int getLaunchCount() {
        return garbeMex.natHand.prefs.ConfigFacade.getInt(LAUNCH_COUNT_KEY, 0);
    }

    /** Time of the first install, in ms; 0 when unknown. */
    public static long getFirstLaunchTime() {
        if (appContext == null) {
            return 0L;
        }
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0L;
        }
    }
}
