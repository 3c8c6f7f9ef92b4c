/*
 * Keeps the current activity's screen size and requested orientation in static state, and sets
 * that orientation to portrait or a landscape value. initialize must run first. It restores the
 * override from the saved bundle, reads the display metrics and applies the orientation chosen by
 * isLandscape. It also creates the sensor manager, accelerometer and SensorHandler that resume and
 * pause register and unregister. isLandscape prefers the value set by setOverride over the
 * manifest orientation, and pause saves the display rotation that applyOrientation later uses to
 * choose normal or reverse landscape. applyHeaderValue either posts a value to the UI thread
 * through OrientationApplier or, while deferUpdates is set, keeps it as pendingValue.
 */
package garbeMex.cursConsoleData.orientation.conLite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import garbeMex.cursConsoleData.deviceInfo.AppState;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.util.Locale;

/**
 * Tracks the screen size and applies the requested screen orientation, following device
 * rotation through the accelerometer.
 */
public class OrientationManager {
    /**
     * Set to true when applyHeaderValue actually hands a value to the UI thread, not when it only
     * stores it as pending.
     */
    @SuppressLint("NamingConventionWarning")
    public static boolean dispatched;
    static SensorHandler sensorHandler;
    /**
     * When true, isLandscape returns overrideValue without reading the manifest; initialize
     * restores this pair from the saved bundle.
     */
    static boolean overrideActive;
    static boolean overrideValue;
    static final String TAG = "slFrac";
    /**
     * A Surface.ROTATION_* value saved by pause. It starts at 0, which equals ROTATION_0, so a
     * landscape request before any pause gives plain landscape.
     */
    static int displayRotation;

    /**
     * The last value applyHeaderValue received while deferUpdates was set, readable through
     * getPendingValue.
     */
    private static boolean pendingValue;
    private static int screenHeight;
    private static int screenWidth;
    private static boolean sensorRunning;
    private static SensorManager sensorManager;
    private static Sensor accelerometer;
    /**
     * While true, applyHeaderValue stores its argument instead of posting it to the UI thread.
     */
    private static boolean deferUpdates;

    public static boolean isSensorRunning() {
        return sensorRunning;
    }

    /**
     * Stores the screen dimensions and reapplies the orientation when the requested one
     * does not match them.
     */
    public static void updateOrientation(int width, int height) {
        // Swap so that (width >= height) matches the current orientation value
        boolean landscape = isLandscape();
        // Example: isLandscape is true but 1080x2340 arrives, so the values become 2340x1080 and
        // width >= height agrees with the expected orientation.
        if (landscape != (width >= height)) {
            int hold = width;
            //noinspection SuspiciousNameCombination
            width = height;
            height = hold;
        }

        Activity activity = AppState.getActivity();
        // The orientation currently requested at runtime, which can differ from the manifest value
        // that isLandscape reads.
        int orient = activity.getRequestedOrientation();
        boolean requestedLandscape = isLandscapeOrientation(orient);
        Logger.logVerbose(TAG, StringDecoder.decode((byte) -17,
                new byte[]{}, new byte[]{}) + requestedLandscape);

        screenWidth = width;
        screenHeight = height;
        Logger.logVerbose(TAG, StringDecoder.decode((byte) -17,
                new byte[]{}, new byte[]{}) + screenWidth
                + StringDecoder.decode((byte) -17, new byte[]{},
                new byte[]{}) + screenHeight);
        boolean landscapeNow = screenWidth >= screenHeight;
        // Example: the request is portrait but the stored size is 2340x1080, so false != true and
        // landscape is reapplied. The argument is isLandscape's value, not the requested one.
        if (requestedLandscape != landscapeNow) {
            applyOrientation(landscape);
        }
    }

    /**
     * Registers the accelerometer listener.
     */
    public static void resume(Activity activity) {
        // sensorManager, sensorHandler and accelerometer are only assigned in initialize, so
        // initialize must run before this; otherwise sensorManager is null.
        sensorManager.registerListener(sensorHandler, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Posts the requested orientation value to the UI thread, or stores it as pending while
     * updates are deferred.
     */
    @SuppressLint("NamingConventionWarning")
    public static void applyHeaderValue(boolean landscape) {
        Logger.logVerbose(TAG, StringDecoder.decode((byte) -17,
                new byte[]{}, new byte[]{}));

        // The pending value is kept rather than dropped, and sensorRunning is set to true
        // alongside it, so callers can tell that a value is waiting.
        if (deferUpdates) {
            pendingValue = landscape;
            sensorRunning = true;
            Logger.logWarn(TAG, StringDecoder.decode((byte) -17,
                    new byte[]{}, new byte[]{}));
            return;
        }

        // The flags are updated before the activity check, so they change even when no activity is
        // available and nothing is posted.
        sensorRunning = false;
        dispatched = true;
        Logger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{},
                (byte) -17) + landscape);
        Activity activity = AppState.getActivity();
        if (activity == null) return;
        // setRequestedOrientation must run on the UI thread, so the work is wrapped in
        // OrientationApplier instead of being called directly.
        activity.runOnUiThread(new OrientationApplier(landscape, activity));
    }

    /**
     * Returns the screen width in pixels.
     */
    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Sets a value that overrides the orientation read from the manifest.
     */
    public static void setOverride(boolean active, boolean value) {
        overrideActive = active;
        overrideValue = value;
        Logger.logInfo(TAG, StringDecoder.decode((byte) -17,
                new byte[]{},
                new byte[]{}) + overrideActive);
        Logger.logInfo(TAG, StringDecoder.decode(new byte[]{}, (byte) -17, new byte[]{})
                + overrideValue);
    }

    /**
     * Applies the requested screen orientation: a landscape value (reverse landscape when the
     * saved rotation is neither 0 nor 90 degrees) when the flag is set, portrait otherwise.
     */
    public static void applyOrientation(boolean landscape) {
        Activity activity = AppState.getActivity();
        Logger.logVerbose(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}, (byte) -17) + displayRotation);
        Logger.logVerbose(TAG, StringDecoder.decode((byte) -17,
                new byte[]{},
                new byte[]{}) + landscape);
        // Portrait is the default; displayRotation only matters when a landscape value is
        // requested.
        int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (landscape) {
            // Example: a saved rotation of ROTATION_90 gives SCREEN_ORIENTATION_LANDSCAPE,
            // ROTATION_270 gives SCREEN_ORIENTATION_REVERSE_LANDSCAPE, and ROTATION_180 also gives
            // reverse landscape.
            requestedOrientation = displayRotation == Surface.ROTATION_0 ||
                    displayRotation == Surface.ROTATION_90 ?
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
        activity.setRequestedOrientation(requestedOrientation);
        Logger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, (byte) -17,
                new byte[]{}) + landscape);
    }

    /**
     * Saves the display rotation when a landscape orientation is requested and unregisters
     * the accelerometer listener.
     */
    public static void pause(Activity activity) {
        Logger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, (byte) -17,
                new byte[]{}));
        int currentOrient = activity.getRequestedOrientation();
        // The rotation is saved only while a landscape value is requested, so applyOrientation can
        // keep the side the device was held on. In portrait the previous value stays.
        if (isLandscapeOrientation(currentOrient)) {
            WindowManager mgr = (WindowManager) activity.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -17));
            Display display = mgr.getDefaultDisplay();
            displayRotation = display.getRotation();
            Logger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, (byte) -17,
                    new byte[]{}) + displayRotation);
        }

        // Stops the SENSOR_DELAY_UI updates registered in resume; resume registers them again.
        sensorManager.unregisterListener(sensorHandler);
    }

    public static boolean isDeferUpdates() {
        return deferUpdates;
    }

    /**
     * Returns the screen height in pixels.
     */
    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Returns the override value when one is set, otherwise whether the activity's
     * manifest orientation is a landscape value.
     */
    public static boolean isLandscape() {
        Activity activity = AppState.getActivity();
        // With no activity the result is false, even when an override is active, because the null
        // check comes first.
        if (activity == null) return false;
        // The override wins over the manifest, so setOverride(true, false) forces portrait even
        // when the manifest declares landscape.
        if (overrideActive) return overrideValue;
        boolean landscape = false;
        try {
            PackageManager pm = activity.getPackageManager();
            ComponentName cn = activity.getComponentName();
            // Reads the manifest's declared screenOrientation for this component, not the value
            // requested at runtime.
            ActivityInfo  ai = pm.getActivityInfo(cn, PackageManager.GET_META_DATA);
            landscape = isLandscapeOrientation(ai.screenOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logInfo(TAG, StringDecoder.decode(new byte[]{}, (byte) -17,
                    new byte[]{}) + e.getMessage());
        }

        return landscape;
    }

    /**
     * Restores the override state, reads the screen size, applies the orientation and
     * sets up the accelerometer.
     */
    public static void initialize(Activity activity, Bundle savedInstanceState) {

        // With no bundle the override fields keep their current values. With a bundle, a missing
        // key reads as false.
        if (savedInstanceState != null) {
            overrideActive = savedInstanceState.getBoolean(StringDecoder.decode((byte) -17,
                    new byte[]{}, new byte[]{}));
            overrideValue = savedInstanceState.getBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}, (byte) -17));
            Logger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, (byte) -17,
                    new byte[]{}) + overrideActive);
            Logger.logVerbose(TAG, StringDecoder.decode((byte) -17,
                    new byte[]{}, new byte[]{}) + overrideValue);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The raw display size; updateOrientation may later replace it with swapped values.
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // The override is restored above before this call, so a saved override decides the initial
        // orientation.
        boolean landscape = isLandscape();
        applyOrientation(landscape);

        // Handle orientation changes for sensor changes
        OrientationHandler orientationHandler = new OrientationHandler(activity);

        // Set up sensors
        sensorManager = (SensorManager) activity.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -17));
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorHandler = new SensorHandler(orientationHandler);
        // The sensor handler is set up with the same landscape value that was just applied, so
        // both start from the same state.
        sensorHandler.setup(landscape);
    }

    /**
     * Returns true for the landscape screen orientation values.
     */
    public static boolean isLandscapeOrientation(int screenOrientation) {
        boolean landscape = false;
        // Only the four listed landscape values give true. SENSOR, UNSPECIFIED, FULL_SENSOR and
        // every portrait value give false.
        switch (screenOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                landscape = true;
                break;
        }
        return landscape;
    }

    /**
     * Returns true if the default locale uses RTL directionality.
     */
    public static boolean isRtl() {
        // Uses the default locale's text direction, not the layout direction of any view.
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static void setSensorRunning(boolean sensorRunning) {
        OrientationManager.sensorRunning = sensorRunning;
    }

    public static boolean getPendingValue() {
        return pendingValue;
    }

    public static void setDeferUpdates(boolean deferUpdates) {
        OrientationManager.deferUpdates = deferUpdates;
    }

    public static void setPendingValue(boolean pendingValue) {
        OrientationManager.pendingValue = pendingValue;
    }

    /** Told when the requested orientation has been applied (true: a landscape value). */
    public interface Listener {
        void onOrientationChanged(boolean landscape);
    }

    static Listener listener;
    static boolean orientationResolved;
    static boolean appliedLandscape;

    public static void setListener(Listener l) {
        listener = l;
    }

    /** The landscape values, whose display rotation is worth keeping. */
    static boolean shouldTrackRotation(int screenOrientation) {
        // Delegates directly to isLandscapeOrientation, so exactly the same four values count.
        return isLandscapeOrientation(screenOrientation);
    }

    public static void headerIdePrim(boolean landscape) {
        applyHeaderValue(landscape);
    }

    /** Whether the last applied orientation is a landscape one. */
    public static boolean isWideLayout() {
        // True only when both flags are true; if orientationResolved is false, appliedLandscape is
        // ignored.
        return orientationResolved && appliedLandscape;
    }

    /**
     * Returns the same result as isWideLayout.
     */
    public static boolean isAlternateMode() {
        return isWideLayout();
    }

    /**
     * Returns the same result as isWideLayout.
     */
    public static boolean isWideScreen() {
        return isWideLayout();
    }

    /**
     * Returns the same result as isWideLayout.
     */
    public static boolean shouldCheckReady() {
        return isWideLayout();
    }

    public static void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        // Must be called before startSensorListening and stopSensorListening, because it creates
        // the sensor objects they use.
        initialize(activity, savedInstanceState);
    }

    public static void startSensorListening(Activity activity) {
        // Registers the accelerometer listener through resume.
        resume(activity);
    }

    public static void stopSensorListening(Activity activity) {
        // Through pause, saves the rotation if a landscape value is requested, then unregisters
        // the listener.
        pause(activity);
    }
}
