/*
 * Static, process-wide orientation state for one activity obtained from SplashOverlay: it locks
 * the activity to portrait or landscape, tracks screen size and drives an accelerometer listener.
 * onActivityCreate must run first, because it sets the screen size and creates the sensor manager,
 * sensor and listener that startSensorListening and stopSensorListening use. Whether the app
 * defaults to landscape comes from an override pair, if set, or else from the activity's manifest
 * orientation. applyOrientation turns that choice into a requested orientation. It uses the
 * rotation that stopSensorListening recorded to pick which landscape side to request.
 * handleRequest either stores a request as pending or posts a RotationApplier to the UI thread,
 * depending on featureEnabled.
 */
package garbeMex.cursConsoleData.deviceInfo.conLite;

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

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.util.Locale;

public class OrientationManager {
    static final String logTag = "slFrac";

    /**
     * A Surface.ROTATION_* value that is only written while landscape is requested. It starts at
     * 0, so the first landscape request picks normal LANDSCAPE.
     */
    static int displayRotation;

    @SuppressLint("NamingConventionWarning")
    public static boolean restartRequested;

    private static Sensor rotationSensor;
    private static SensorManager sensorManager;
    static OrientationListener sensorListener;

    private static boolean orientationPending;
    private static boolean lastRequest;
    private static boolean featureEnabled;
    /**
     * When true, overrideValue replaces the manifest lookup in isDefaultLandscape; both are
     * restored from the saved bundle in onActivityCreate.
     */
    static boolean overrideEnabled;
    static boolean overrideValue;

    private static int screenHeight;
    private static int screenWidth;

    public static boolean getOrientationPending() {
        return orientationPending;
    }

    /**
     * Stores the size with its longer side matching the default orientation and re-applies that
     * orientation if the requested one disagrees.
     */
    public static void updateDisplaySize(int width, int height) {
        boolean defaultLandscape = isDefaultLandscape();

        // Swap the dimensions so they match the activity's declared orientation
        if (defaultLandscape != (width >= height)) {
            int t = width;
            width = height;
            height = t;
        }

        boolean currentLandscape = isLandscape(SplashOverlay.getActivity().getRequestedOrientation());
        AdLogger.debug(logTag, StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 100, new byte[]{}) + currentLandscape);

        screenWidth = width;
        screenHeight = height;

        AdLogger.debug(logTag, StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 100, new byte[]{}) + screenWidth
                + StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 100) + screenHeight);

        // After the swap, width>=height equals defaultLandscape except for a square size, where it
        // stays true; so this normally re-locks when the requested orientation differs from the
        // default.
        if ((width >= height) != currentLandscape)
            applyOrientation(defaultLandscape);
    }

    public static void startSensorListening(Activity activity) {
        // SENSOR_DELAY_UI sets the delivery rate; the sensor fields are null until
        // onActivityCreate has run.
        sensorManager.registerListener(sensorListener, rotationSensor, SensorManager.SENSOR_DELAY_UI);
    }

    @SuppressLint("NamingConventionWarning")
    public static void handleRequest(boolean landscapeRequest) {
        AdLogger.debug(logTag, StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 100));
        // When the feature is on, the request is only recorded and flagged as pending, and no
        // rotation happens here.
        if (featureEnabled) {
            lastRequest = landscapeRequest;
            orientationPending = true;
            AdLogger.info(logTag, StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 100, new byte[]{}));
        } else {
            orientationPending = false;
            restartRequested = true;
            AdLogger.debug(logTag, StringDecoder.decodeLeadingKey((byte) 100, new byte[]{}, new byte[]{}) + landscapeRequest);

            // restartRequested stays true even when there is no activity to apply the rotation to.
            Activity activity = SplashOverlay.getActivity();
            if (activity == null)
                return;

            // setRequestedOrientation is an Activity call, so the change is posted to the UI
            // thread.
            activity.runOnUiThread(new RotationApplier(landscapeRequest, activity));
        }
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static void setOverrideValues(boolean enabled, boolean value) {
        overrideEnabled = enabled;
        overrideValue = value;
        AdLogger.warn(logTag, StringDecoder.decodeLeadingKey((byte) 100, new byte[]{}, new byte[]{}) + overrideEnabled);
        AdLogger.warn(logTag, StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 100, new byte[]{}) + overrideValue);
    }

    public static void applyOrientation(boolean orientation) {
        Activity activity = SplashOverlay.getActivity();

        AdLogger.debug(logTag, StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 100, new byte[]{}) + displayRotation);
        AdLogger.debug(logTag, StringDecoder.decodeLeadingKey((byte) 100, new byte[]{}, new byte[]{}) + orientation);

        // Landscape side follows the last rotation seen while in landscape
        int orientationConstant = orientation
                ? displayRotation == Surface.ROTATION_0 || displayRotation == Surface.ROTATION_90
                      ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                      : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        activity.setRequestedOrientation(orientationConstant);
        AdLogger.debug(logTag, StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 100, new byte[]{}) + orientation);
    }

    public static void stopSensorListening(Activity activity) {
        AdLogger.debug(logTag, StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 100, new byte[]{}));

        boolean currentLandscape = isLandscape(activity.getRequestedOrientation());
        // The rotation is recorded only in landscape, so a portrait phase cannot overwrite the
        // side that applyOrientation reuses.
        if (currentLandscape) {
            WindowManager windowManager = (WindowManager) activity.getSystemService(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 100));
            displayRotation = windowManager.getDefaultDisplay().getRotation();
            AdLogger.debug(logTag, StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 100, new byte[]{}) + displayRotation);
        }
        sensorManager.unregisterListener(sensorListener);
    }

    public static boolean getFeatureEnabled() {
        return featureEnabled;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * The checks run in order: no activity gives false, an active override wins, and otherwise the
     * manifest screenOrientation is classified by isLandscape.
     */
    public static boolean isDefaultLandscape() {
        Activity activity = SplashOverlay.getActivity();
        if (activity == null)
            return false;

        if(overrideEnabled)
            return overrideValue;

        try {
            PackageManager packageManager = activity.getPackageManager();
            ComponentName componentName = activity.getComponentName();
            ActivityInfo info = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);

            int configuredOrientation = info.screenOrientation;
            return isLandscape(configuredOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            AdLogger.warn(logTag, StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 100) + e.getMessage());
        }

        return false;
    }

    public static void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        // Restores the override pair after recreation, so the next isDefaultLandscape call honours
        // it instead of the manifest.
        if (savedInstanceState != null) {
            overrideEnabled = savedInstanceState.getBoolean(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 100));
            overrideValue = savedInstanceState.getBoolean(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 100));

            AdLogger.debug(logTag, StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 100, new byte[]{}) + overrideEnabled);
            AdLogger.debug(logTag, StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 100) + overrideValue);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        // Raw display pixels are stored unswapped here; only updateDisplaySize aligns them to the
        // default orientation.
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        boolean defaultLandscape = isDefaultLandscape();
        // The default orientation is applied before the sensor objects exist, so applyOrientation
        // needs nothing from them.
        applyOrientation(defaultLandscape);

        OrientationHandler handler = new OrientationHandler(activity);
        sensorManager = (SensorManager) activity.getSystemService(StringDecoder.decodeLeadingKey((byte) 100, new byte[]{}, new byte[]{}));
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorListener = new OrientationListener(handler);

        // The listener is enabled only for landscape-default apps.
        sensorListener.setEnabled(defaultLandscape);
    }

    public static boolean isLandscape(int orientation) {
        // Only the four fixed or landscape-restricted constants count; SENSOR, UNSPECIFIED and
        // every other value return false.
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                return true;
            default:
        }

        return false;
    }

    public static boolean isRtlLocale() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static void setOrientationPending(boolean pending) {
        orientationPending = pending;
    }

    public static boolean getLastRequest() {
        return lastRequest;
    }

    public static void setFeatureEnabled(boolean enabled) {
        featureEnabled = enabled;
    }

    public static void setLastRequest(boolean request) {
        lastRequest = request;
    }
}
