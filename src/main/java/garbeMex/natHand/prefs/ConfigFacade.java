/*
 * Gives static access to typed values in the app's private SharedPreferences file, which is named
 * after the package, and opens any other named private file. Each call gets the context from
 * pareOp.getAppContext and opens the store again through openStore; while no context is set, reads
 * return the given default and writes are dropped without notice. Writes go through
 * SharedPrefHelper. The alias methods at the end forward to the same reads and writes, so a hasInt
 * or equalsValue call stores a value and does not test one.
 */
package garbeMex.natHand.prefs;

import android.content.Context;

import garbeMex.cursConsoleData.deviceInfo.pareOp;

/**
 * Static prefs facade over the application's own prefs file (named after the package), and the
 * way to open any other named file. The context is the one pareOp.initialize was given.
 */
public final class ConfigFacade {

    private ConfigFacade() {
    }

    /**
     * Returns null instead of throwing when pareOp has no context, and store() and every getter
     * and setter check for that null.
     */
    public static SharedPrefHelper openStore(String name) {
        Context context = pareOp.getAppContext();
        if (context == null) {
            return null;
        }
        return new SharedPrefHelper(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    private static SharedPrefHelper store() {
        Context context = pareOp.getAppContext();
        // The context is read twice: once here for the package name and again inside openStore.
        return context == null ? null : openStore(context.getPackageName());
    }

    public static String getString(String key, String defValue) {
        SharedPrefHelper store = store();
        return store == null ? defValue : store.getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPrefHelper store = store();
        return store == null ? defValue : store.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        SharedPrefHelper store = store();
        return store == null ? defValue : store.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        SharedPrefHelper store = store();
        return store == null ? defValue : store.getLong(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPrefHelper store = store();
        if (store != null) {
            store.putString(key, value);
        }
    }

    public static void putBoolean(String key, boolean value) {
        SharedPrefHelper store = store();
        if (store != null) {
            store.putBoolean(key, value);
        }
    }

    public static void putInt(String key, int value) {
        SharedPrefHelper store = store();
        if (store != null) {
            store.putInt(key, value);
        }
    }

    public static void putLong(String key, long value) {
        SharedPrefHelper store = store();
        if (store != null) {
            store.putLong(key, value);
        }
    }

    // Other names the callers use for the same reads and writes.
    public static boolean getBooleanOrDefault(String key, boolean defValue) { return getBoolean(key, defValue); }
    public static void hasInt(String key, int value) { putInt(key, value); }
    public static void hasLong(String key, long value) { putLong(key, value); }
    public static void hasBoolean(String key, boolean value) { putBoolean(key, value); }
    public static void getBooleanOrFalse(String key, boolean value) { putBoolean(key, value); }
    public static void equalsValue(String key, String value) { putString(key, value); }
}
