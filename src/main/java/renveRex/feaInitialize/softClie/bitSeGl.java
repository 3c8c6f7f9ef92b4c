/*
 * Static state shared by the engine's Java helpers. The current activity comes from init or resume
 * and is never cleared, so the other calls reach the most recent screen. Work is routed two ways:
 * queueEvent goes to the GL thread and runOnUiThread to the UI thread, and both quietly drop the
 * task when no suitable activity is set. The pref methods read and write the package-named prefs
 * file. They fall back to an app context when no activity exists, and do nothing, or return the
 * default, when neither exists.
 */
package renveRex.feaInitialize.softClie;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import garbeMex.cursConsoleData.deviceInfo.TaskExecutor;
import garbeMex.cursConsoleData.deviceInfo.pareOp;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The engine's helper: holds the current activity, queues events on the GL thread, runs tasks on
 * the UI thread, keeps the audio and native-library state, and reads and writes the engine's prefs
 * (the application's prefs file, named after the package).
 */
public class bitSeGl {
    /**
     * Only init and resume set this field; pause keeps the paused screen as current.
     */
    private static Activity activity;
    private static boolean nativeLoaded;
    /**
     * active starts true, so the engine counts as active until setActive or setAudioFocus says
     * otherwise.
     */
    private static boolean active = true;
    private static boolean paused;
    private static PairCallback pairCallback;
    /**
     * A LinkedHashSet ignores a listener added twice and keeps the listeners in the order they
     * were added.
     */
    private static final Set<PreferenceManager.OnActivityResultListener> activityResultListeners = new LinkedHashSet<>();

    public static void init(Activity act) {
        activity = act;
    }

    public static Activity getCurrentActivity() {
        return activity;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static Activity getCurrent() {
        return activity;
    }

    public static Activity getInstance() {
        return activity;
    }

    public static Context getContext() {
        return activity;
    }

    /** Queues the task on the GL thread of the current game screen. */
    public static void queueEvent(Runnable r) {
        // The task is dropped without notice if no activity is set or the activity is not a
        // TaskExecutor.
        if (activity instanceof TaskExecutor) {
            ((TaskExecutor) activity).execute(r);
        }
    }

    public static void post(Runnable r) {
        queueEvent(r);
    }

    public static void runOnUiThread(Runnable r) {
        if (activity != null) {
            activity.runOnUiThread(r);
        }
    }

    public static void resume(Activity act) {
        activity = act;
        paused = false;
    }

    /**
     * This only raises the paused flag and leaves the current activity in place.
     */
    public static void pause(Activity act) {
        paused = true;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void resumeAll() {
        deduCommunication.resumeAll();
    }

    public static void pauseAll() {
        deduCommunication.pauseAll();
    }

    public static void setNativeLoaded(boolean loaded) {
        nativeLoaded = loaded;
    }

    public static boolean isNativeLoaded() {
        return nativeLoaded;
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }

    /**
     * Audio focus shares the active flag, so losing focus and becoming inactive are one state.
     */
    public static void setAudioFocus(boolean focus) {
        setActive(focus);
    }

    public static boolean isActive() {
        return active;
    }

    public static Set<PreferenceManager.OnActivityResultListener> getActivityResultListeners() {
        return activityResultListeners;
    }

    public static void addOnActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        activityResultListeners.add(listener);
    }

    public static void register(PairCallback callback) {
        pairCallback = callback;
    }

    public static PairCallback getPairCallback() {
        return pairCallback;
    }

    /**
     * Ends only the current screen; nothing happens when no activity was ever given.
     */
    public static void shutdown() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The application context is preferred even when an activity exists. The prefs file is named
     * after the package and opened in private mode, and the result is null only when neither
     * context is available.
     */
    private static SharedPreferences prefs() {
        Context context = activity != null ? activity.getApplicationContext() : pareOp.getAppContext();
        return context == null ? null : context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        SharedPreferences p = prefs();
        // When there is no context, the caller gets its own default back, the same as for an
        // absent key.
        return p == null ? defValue : p.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) {
            // apply() writes to disk in the background, while later reads in this process see the
            // new value at once.
            p.edit().putString(key, value).apply();
        }
    }

    public static void putInt(String key, int value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putInt(key, value).apply();
        }
    }

    /**
     * The three methods below are other names for getString, putString and putInt, with the same
     * defaults and behavior.
     */
    public static String deReAsso(String key, String defValue) {
        return getString(key, defValue);
    }

    public static void operandDatPrep(String key, String value) {
        putString(key, value);
    }

    public static void ideHardRob(String key, int value) {
        putInt(key, value);
    }

    /** The engine takes a dialog's text as UTF-8 bytes on the GL thread (DeductionTask). */
    static native void deductionFlaDe(byte[] data);
}
