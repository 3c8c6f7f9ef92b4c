/*
 * Static helper that lets callers build and drive an AlertDialog on SplashOverlay's current
 * activity. Nearly every public method fetches that activity, returns silently when there is none,
 * and posts a small Runnable to the UI thread that edits the shared dialogBuilder, so edits apply
 * in the order they are posted. User choices come back through reportChoice, which hands the code
 * and choice to SplashOverlay's callback as a HyperlinkTask. The listeners read pendingCode to
 * know which code to report.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

public class DialogHelper extends facGuaMec {

    @SuppressLint("NamingConventionWarning")
    static native void hyperlinkFormLev(int key, int result);

    /**
     * The listeners read this when the user acts, not when the dialog is built, so a later write
     * changes the code that gets reported.
     */
    static int pendingCode;

    public static void dismissIfRequested(boolean shouldDismiss) {
        // Only true triggers the reset. inputView is cleared before dismissDialog, so getInputText
        // returns an empty string until inputView is set again.
        if (true == shouldDismiss) {
            AdLogger.logInfo(DialogHelper.class.getName(),
                    StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -95) + shouldDismiss);
            inputView = null;
            dismissDialog();
        }
    }

    public static void setNegativeButton(String title) {
        Activity act = SplashOverlay.getActivity();
        if (act == null)
            return;
        act.runOnUiThread(new NegativeButtonSetter(title));
    }

    public static void showDialog() {
        Activity act = SplashOverlay.getActivity();
        if (act == null)
            return;
        act.runOnUiThread(new ShowDialogTask());
    }

    public static void setMode(int mode) {
        // Unlike its siblings, this goes through SplashOverlay's callback instead of the UI thread
        // and does not check for an activity.
        SplashOverlay.postToCallback(new SetModeRunnable(mode));
    }

    public static void showMessage(String message) {
        Activity act = SplashOverlay.getActivity();
        if (act == null)
            return;
        act.runOnUiThread(new SetMessageTask(message));
    }

    public static String getInputText() {
        String value = "";
        // inputView must be an EditText or the cast throws. With no input view the result is the
        // empty literal above.
        if (inputView != null) {
            value = ((EditText) inputView).getText().toString();
            AdLogger.logInfo(DialogHelper.class.getName(),
                    StringDecoder.decodeLeadingKey((byte) -95, new byte[]{}, new byte[]{}) + value);
        }
        return value;
    }

    /**
     * Observed choice values are 0 for a positive click and 2 for a cancel. The log line joins the
     * code and choice between two decoded strings.
     */
    static void reportChoice(int code, int which) {
        AdLogger.logInfo(DialogHelper.class.getName(),
                StringDecoder.decodeLeadingKey((byte) -95, new byte[]{}, new byte[]{}) + String.valueOf(code) +
                        StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -95) + String.valueOf(which));
        SplashOverlay.postToCallback(new HyperlinkTask(code, which));
    }

    private static void dismissDialog() {
        Activity current = SplashOverlay.getActivity();
        if (current == null)
            return;
        // Both dismissIfRequested and setDialogText reach the UI thread through this method.
        current.runOnUiThread(new EditTextInitializer());
    }

    public static void setDialogText(String text) {
        Activity activity = SplashOverlay.getActivity();
        if (activity == null) {
            return;
        }
        // With no input view yet, the dismissDialog task is queued first, so it runs on the UI
        // thread before SetTextRunnable.
        if (inputView == null) {
            dismissDialog();
        }
        activity.runOnUiThread(new SetTextRunnable(text));
    }

    static void ensureDialog() {
        // A fresh builder is made only while dialogReady is true, and the flag is cleared straight
        // away. Repeated calls keep reusing one builder until the flag is set again.
        if (!dialogReady)
            return;
        AdLogger.logInfo(DialogHelper.class.getName(),
                StringDecoder.decodeLeadingKey((byte) -95, new byte[]{}, new byte[]{}));
        // The builder binds to whatever activity SplashOverlay returns at this moment and is made
        // non-cancelable.
        dialogBuilder = new AlertDialog.Builder(SplashOverlay.getActivity());
        dialogReady = false;
        dialogBuilder.setCancelable(false);
    }

    public static void showConfirm(String title) {
        Activity activity = SplashOverlay.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ShowConfirmTask(title));
    }

    public static void setTitle(String text) {
        Activity activity = SplashOverlay.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new SetTitleRunnable(text));
    }

    public static void setNeutralButton(String title) {
        Activity activity = SplashOverlay.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new NeutralButtonSetter(title));
    }
}
