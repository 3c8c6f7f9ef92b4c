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

    /** The device id (Settings.Secure ANDROID_ID); "" without a context. */
    public static String coInlineOverride() {
        if (appContext == null) {
            return "";
        }
        String id = android.provider.Settings.Secure.getString(appContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The device's region: the country of the default locale. */
    public static String bestAtomicSynt() {
        return java.util.Locale.getDefault().getCountry();
    }

    /** Whether the app was first installed less than a day ago. */
    public static boolean isRecentInstall() {
        if (appContext == null) {
            return false;
        }
        try {
            long first = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).firstInstallTime;
            return System.currentTimeMillis() - first < 24L * 60 * 60 * 1000;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
