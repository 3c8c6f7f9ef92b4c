/*
 * Links app code, the consent store and native code. init registers a LoopCallback, so consent
 * events reach native menRoLoop on the UI thread, starts PrivacyGate, then schedules region and
 * cached-id updates taken from pareOp. Each public setter wraps its value in a task that a Handler
 * runs 50 ms later; when no activity is current, the value is dropped with a warning. batCoClient
 * runs native pairLoc on the UI thread, but only when PrivacyGate allows it.
 */
package garbeMex.pixelEnFlush.prSyPoll;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import renveRex.feaInitialize.softClie.bitSeGl;

import app.consent.ConsentStore;
import app.consent.PrivacyGate;

public class dataStEx {

    private static final int ALERT_CODE = 101;
    private static final int NOTIFY_CODE = 102;
    static String pendingMessage = "";
    static String pendingTitle = "";
    /**
     * Text for the positive button in showDialog; it stays empty unless other code assigns it.
     */
    static String buttonLabel = "";
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;
    static final String LOG_TAG = "";

    static int retryCount;

    @SuppressLint("NamingConventionWarning")
    static native void pairLoc();

    @SuppressLint("NamingConventionWarning")
    static native void menRoLoop(String connId, int type, String labels);

    /**
     * Delay in milliseconds between a setter call and the run of its task.
     */
    private static final int DELAY_MS = 50;

    // Shows a non-cancelable dialog with a single positive button.
    private static void showDialog(String message, DialogInterface.OnClickListener onClick) {
        String tag = LOG_TAG;

        AdLogger.warn(tag, StringDecoder.decodeByteFirst((byte) -111, new byte[]{}, new byte[]{}));

        // With no current activity there is no window to attach the dialog to, so the method logs
        // and returns.
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity == null) {
            AdLogger.warn(tag, StringDecoder.decodeByteFirst((byte) -111, new byte[]{}, new byte[]{}));
            return;
        }

        Dialog dialog = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(buttonLabel, onClick).create();

        // Both flags keep the dialog open until its button is pressed, so back presses and outside
        // taps do not close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // Shows a dialog whose button only closes it.
    private static void showAlert(String message) {
        showDialog(message, new NoOpClickListener());
    }

    public static void batCoClient() {
        AdLogger.warn(StringDecoder.decodeByteFirst((byte) -111, new byte[]{}, new byte[]{}),
                StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -111, new byte[]{}));

        // Pairing is skipped without a log when the privacy gate refuses.
        if (!PrivacyGate.isAllowed()) return;

        runOnActivity(new NativePairTask());
    }


    public static void suSemanticsCont(String id) {
        scheduleRunnable(new LogTask(id));
    }


    public static void inlineFunction(String regionCode) {
        scheduleRunnable(new PrepareTask(regionCode));
    }

    public static void integrateDispatchGenerate(String pubData) {
        scheduleRunnable(new ReportTask(pubData));
    }

    public static void compileBusi(String id) {
        scheduleRunnable(new CompleteTask(id));
    }

    public static void quLoca(String token) {
        scheduleRunnable(new NotifyTask(token));
    }

    /**
     * The activity check happens only at scheduling time, so the task still runs 50 ms later even
     * if the activity is gone by then.
     */
    private static void scheduleRunnable(Runnable task) {
        if (bitSeGl.getCurrentActivity() == null) {
            AdLogger.warn(LOG_TAG, StringDecoder.decodeByteMiddle(new byte[]{}, (byte) -111, new byte[]{}));
            return;
        }

        // The no-argument Handler binds to the calling thread's Looper, so callers need a thread
        // with a Looper, such as the main thread; otherwise construction throws.
        new Handler().postDelayed(new SafeRunnable(task), DELAY_MS);
    }

    static void runOnMainThread(Runnable task) {
        runOnActivity(task);
    }

    private static void runOnActivity(Runnable task) {
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity != null) {
            // With no current activity the task is dropped silently, unlike scheduleRunnable,
            // which logs a warning.
            bitSeGl.runOnUiThread(task);
        }
    }

    public static void init(Activity activity) {
        AdLogger.info(StringDecoder.decodeByteLast(new byte[]{}, new byte[]{}, (byte) -111),
                StringDecoder.decodeByteFirst((byte) -111, new byte[]{}, new byte[]{}));
        // Registered before PrivacyGate.start, so consent events reported from this point on are
        // forwarded to native code.
        ConsentStore.setListener(new LoopCallback());
        PrivacyGate.start(activity);

        // Both values go through scheduleRunnable, so the region is queued before the cached id,
        // and each is stored about 50 ms later.
        inlineFunction(pareOp.bestAtomicSynt());
        suSemanticsCont(pareOp.coInlineOverride());
    }


}
