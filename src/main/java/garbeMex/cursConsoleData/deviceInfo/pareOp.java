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

    /** The app's version code. */
    public static int getOperationCount() {
        try {
            return (int) appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    /** MD5 of the text as lower-case hex (compileParse's counter check). */
    public static String md5Hex(String text) {
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
