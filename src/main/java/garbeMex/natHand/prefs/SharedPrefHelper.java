/*
 * Wraps one SharedPreferences instance with typed getters and setters. Each put opens its own
 * editor and commits with apply, so the call returns before the disk write, and a later get in the
 * same process already sees the new value.
 */
package garbeMex.natHand.prefs;

import android.content.SharedPreferences;

/** One named SharedPreferences file, with typed get and put. */
public class SharedPrefHelper {

    /**
     * A null here fails only on the first get or put, not in the constructor.
     */
    private final SharedPreferences prefs;

    public SharedPrefHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
