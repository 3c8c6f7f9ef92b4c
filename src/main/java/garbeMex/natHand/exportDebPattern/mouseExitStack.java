/*
 * Static entry points that forward show, hide, resume and initialize requests to one shared
 * AdManager. Each call logs its arguments and takes the current activity from bitSeGl. On the main
 * looper it calls the controller directly; otherwise it posts a matching Runnable to that
 * activity's UI thread. In the direct path, 1-based indices are reduced by one; in opeMecCh only
 * the fourth and fifth ints are shifted.
 */
package garbeMex.natHand.exportDebPattern;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import garbeMex.natHand.crypto.AdLogger;
import garbeMex.natHand.exportDebPattern.tasks.AdManager;

import crypto.StringDecoder;

import java.util.Locale;

import renveRex.feaInitialize.softClie.bitSeGl;

@SuppressLint("NamingConventionWarning")
public class mouseExitStack {
    private final static String logTag = StringDecoder.encodedText02(new byte[]{}, (byte) -10, new byte[]{});
    private static boolean initialized;
    /**
     * Created once in the static initializer and shared by every entry point; getController
     * returns this same instance.
     */
    static AdManager controller;

    static {
        controller = new AdManager();
        initialized = false;
    }

    public static AdManager getController() {
        return controller;
    }

    // Callers pass 1-based indices; the controller works with 0-based ones.
    public static boolean communicationCom(int idx, int idx2) {
        // For example, communicationCom(1, 2) asks canShow(0, 1); unlike the other entry points,
        // this call never switches to the UI thread.
        boolean isTopView = controller.canShow(idx - 1, idx2 - 1);
        AdLogger.logWarning(logTag, StringDecoder.adListener((byte) -10, new byte[]{}, new byte[]{}) + isTopView);
        return isTopView;
    }

    public static void inOve() {
        AdLogger.logWarning(logTag, StringDecoder.adListener((byte) -10, new byte[]{}, new byte[]{}));
        Activity activity = bitSeGl.getCurrentActivity();
        // On the main thread the resume runs synchronously; otherwise ActivityRunnable carries the
        // activity to runOnUiThread, so the resume runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controller.dispatchResume(activity);
        } else {
            activity.runOnUiThread(new ActivityRunnable(activity));
        }
    }

    public static void opeMecCh(int i, int idx2, boolean idx3, int idx, int idx2_, int idx4, int idx5) {
        AdLogger.logWarning(logTag, String.format(StringDecoder.encodedText02(new byte[]{}, (byte) -10, new byte[]{}), Integer.valueOf(i), Integer.valueOf(idx2), Integer.valueOf(idx), Integer.valueOf(idx2_), Integer.valueOf(idx4), Integer.valueOf(idx5)));
        Activity activity = bitSeGl.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Only idx and idx2_ become 0-based, so idx 3 and idx2_ 1 arrive as 2 and 0, while i,
            // idx2, idx4 and idx5 pass through unchanged.
            controller.showAdInPlace(i, idx2, idx3, idx - 1, idx2_ - 1, idx4, idx5);
        } else {
            // LayoutRunnable receives the unshifted 1-based values.
            activity.runOnUiThread(new LayoutRunnable(i, idx2, idx3, idx, idx2_, idx4, idx5));
        }
    }

    /**
     * Only logs a fixed message; no controller call is made.
     */
    public static void placementNeScreen() {
        AdLogger.logWarning(logTag, StringDecoder.adListener((byte) -10, new byte[]{}, new byte[]{}));
    }

    public static void queuExiImage(int idx, int idx2) {
        // Locale.CHINA fixes number formatting in the log text, whatever the device locale is.
        AdLogger.logWarning(logTag, String.format(Locale.CHINA, StringDecoder.encodedText02(new byte[]{}, (byte) -10, new byte[]{}), Integer.valueOf(idx), Integer.valueOf(idx2)));
        Activity activity = bitSeGl.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // For example, queuExiImage(2, 1) calls hideAds with 1 and 0.
            controller.hideAds(activity, idx - 1, idx2 - 1);
        } else {
            activity.runOnUiThread(new ActivityPositionTask(activity, idx, idx2));
        }
    }

    public static void schResolution() {
        AdLogger.logWarning(logTag, StringDecoder.adListener((byte) -10, new byte[]{}, new byte[]{}));
    }

    public static void seExceptionMessage(int idx, int idx2) {
        AdLogger.logWarning(logTag, String.format(Locale.CHINA, StringDecoder.adListener((byte) -10, new byte[]{}, new byte[]{}), Integer.valueOf(idx), Integer.valueOf(idx2)));
        Activity activity = bitSeGl.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // This two-argument overload passes an empty string and false, matching the
            // three-argument overload except for that string.
            controller.showAdSimple(activity, idx - 1, idx2 - 1, "", false);
        } else {
            activity.runOnUiThread(new PopupRunnable(activity, idx, idx2));
        }
    }

    public static void symbolFormPointer() {
        AdLogger.logWarning(logTag, StringDecoder.adListener((byte) -10, new byte[]{}, new byte[]{}));
        Activity activity = bitSeGl.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controller.initialize(activity);
        } else {
            activity.runOnUiThread(new ActivityCloseTask(activity));
        }
    }

    public static void seExceptionMessage(int idx, int idx2, String idx3) {
        AdLogger.logWarning(logTag, String.format(Locale.CHINA, StringDecoder.encodedText02(new byte[]{}, (byte) -10, new byte[]{}), Integer.valueOf(idx), Integer.valueOf(idx2), idx3));
        Activity activity = bitSeGl.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controller.showAdSimple(activity, idx - 1, idx2 - 1, idx3, false);
        } else {
            activity.runOnUiThread(new ActivityDialogTask(activity, idx, idx2, idx3));
        }
    }
}
