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

    // Members the start, the stats reporter and the Tenjin tracker call.

    private static final long ONE_DAY_MS = 24L * 60 * 60 * 1000;
    private static final java.util.List<String> messageList = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static int randomInt(int bound) {
        return new java.util.Random().nextInt(bound);
    }

    public static String hashString(String value) {
        return garbeMex.natHand.crypto.CryptoUtils.digestHex(value);
    }

    /** A newly created activity keeps the screen on; the lifecycle tracker clears the flag on destroy. */
    public static void applyTrackingState(android.app.Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** The number of files in the app's files folder. */
    public static int getOperationCount() {
        if (appContext == null) {
            return 0;
        }
        String[] names = appContext.getFilesDir().list();
        return names == null ? 0 : names.length;
    }

    public static String getStoredValue(String key) {
        return fonPackageRank(key);
    }

    /** The first install time of the app, 0 when unknown. */
    public static long getStoredTimestamp() {
        if (appContext == null) {
            return 0L;
        }
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).firstInstallTime;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    public static boolean isWithinOneDay(long now, long then) {
        return Math.abs(now - then) < ONE_DAY_MS;
    }

    /** True while the app was installed less than a day ago. */
    public static boolean isFeatureEnabled() {
        long installed = getStoredTimestamp();
        return installed > 0 && isWithinOneDay(System.currentTimeMillis(), installed);
    }

    /** The event names that may go to Tenjin as they are. */
    public static java.util.List<String> getMessageList() {
        return messageList;
    }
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
    // Members the device services call: the confirm dialog's listener, localized texts, the storage
    // folder name, time and version stamps, byte sizes and the share defaults.
    public static DialogCallback callback;
    private static boolean activityAlive;

    public static void setEventListener(DialogCallback listener) { callback = listener; }

    /** A localized string by resource name. */
    public static String btvyugi(String key, Context context) { return fonPackageRank(key, context); }
    public static String readContextConfig(String key, Context context) { return fonPackageRank(key, context); }

    /** The app's folder name on shared storage: its package name. */
    public static String arcFeConsole() { return appContext == null ? "" : appContext.getPackageName(); }
    public static String arcFeConsole(Context context) { return context.getPackageName(); }
    public static String getConsoleSuffix() { return arcFeConsole(); }
    public static String getStorageDirName() { return arcFeConsole(); }

    /** Set while the host activity lives (created .. destroyed). */
    public static void setBreakpointOverride(boolean alive) { activityAlive = alive; }

    public static String md5Hex(String data) { return garbeMex.natHand.crypto.DeviceUtils.md5Hex(data); }

    public static String getCurrentTimestamp() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).format(new java.util.Date());
    }
    public static String getCurrentDateTime() { return getCurrentTimestamp(); }

    public static int getAppVersionCode() {
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatBytes(long bytes) { return garbeMex.natHand.crypto.StringUtils.formatSize(bytes); }
    public static String formatByteSize(long bytes) { return formatBytes(bytes); }

    /** The OS release, logged beside the device model. */
    public static String scrSaveComp() { return android.os.Build.VERSION.RELEASE; }

    /** Share defaults: the app's label as subject, its files folder as folder. */
    public static String getSubject() {
        return appContext == null ? "" : String.valueOf(appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()));
    }
    public static String getDefaultFolder() { return SplashOverlay.getFilesPath(); }
    public static String getFolder() { return getDefaultFolder(); }

    // Ad plugin config (area C): JSON values of the config and of the app's meta-data.

    /** The config value under the key as a JSON object, or null when it is missing or no JSON object. */
    public static org.json.JSONObject getParamJson(String key) {
        String value = fonPackageRank(key);
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return new org.json.JSONObject(value);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /** The app's meta-data entries whose values are JSON objects, by name. */
    public static garbeMex.natHand.logging.JsonMap loadParams(Context context) {
        org.json.JSONObject all = new org.json.JSONObject();
        try {
            android.os.Bundle meta = context == null ? null : context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                for (String name : meta.keySet()) {
                    Object value = meta.get(name);
                    if (value instanceof String && ((String) value).trim().startsWith("{")) {
                        try {
                            all.put(name, new org.json.JSONObject((String) value));
                        } catch (org.json.JSONException ignored) {
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return new garbeMex.natHand.logging.JsonMap(all);
    }

    /** The JSON children of loadParams, by name, in their order. */
    public static java.util.Map<String, garbeMex.natHand.logging.JsonMap> getNestedParams(Context context) {
        java.util.Map<String, garbeMex.natHand.logging.JsonMap> map = new java.util.LinkedHashMap<>();
        garbeMex.natHand.logging.JsonMap params = loadParams(context);
        java.util.Iterator<String> it = params.keys();
        while (it.hasNext()) {
            String name = it.next();
            map.put(name, params.getChild(name));
        }
        return map;
    }

    // Members the analytics side calls (EventTracker, GameAnalyticsTracker).
    private static final String LAUNCH_COUNT_KEY = "pareOp.launchCount";

    public static String readSetting(String key) { return fonPackageRank(key); }
    public static int getRankValue() { return getOperationCount(); }
    public static long getFirstLaunchTime() { return getStoredTimestamp(); }

    /** Counts one start of the game screen and returns the new total. */
    public static int countLaunch() {
        int count = getLaunchCount() + 1;
        garbeMex.natHand.prefs.ConfigFacade.putInt(LAUNCH_COUNT_KEY, count);
        return count;
    }

    public static int getLaunchCount() {
        return garbeMex.natHand.prefs.ConfigFacade.getInt(LAUNCH_COUNT_KEY, 0);
    }
}
