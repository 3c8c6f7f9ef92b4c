/*
 * Most public methods here wrap a piece of work in a Runnable and hand it to AdManager.post or
 * postDelayed, so callers only queue work while the tasks read and change the shared static flags.
 * restoreState replays queued work in this order: the pointer task when resumed, then a
 * ShutdownTask with false, then the overlay if one is still pending. Retries use a main-looper
 * Handler instead, guarded by the scheduled and retrying flags: scheduleRetry posts only when both
 * are clear and sets both, and cancelRetry clears both and removes the task.
 */
package garbeMex.natHand.exportDebPattern;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import ads.applovin.adapter.AdController;

public class AdScheduler extends CooldownGate {
    /**
     * Wait in milliseconds between scheduleOverlay and the run of its OverlayTask.
     */
    private static final long delayMs = 1000;
    static boolean active;
    static RelativeLayout.LayoutParams layoutParams;
    final static String title = StringDecoder.decode(new byte[]{},(byte)93,new byte[]{});
    static String logTag = StringDecoder.decode(new byte[]{},(byte)93,new byte[]{});
    public static boolean resumed = false;
    public static boolean overlayPending = false;
    static boolean enabled = true;
    static boolean scheduled = false;
    /**
     * Bound to the main looper, so retryTask runs on the main thread whichever thread calls
     * scheduleRetry.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    static boolean retrying = false;
    /**
     * One shared instance, so the removeCallbacks in cancelRetry matches the object that
     * scheduleRetry posted.
     */
    private static Runnable retryTask = new RetryTask();


    @SuppressLint("NamingConventionWarning")
    public static void scheduleOverlay() {
        // Set before the delayed post, so a restoreState call during the one second wait schedules
        // the overlay a second time.
        overlayPending = true;
        AdManager.postDelayed(new OverlayTask(),delayMs);
    }

    @SuppressLint("NamingConventionWarning")
    public static void resetState() {
        AdManager.post(new ResetStateTask());
    }

    @SuppressLint("NamingConventionWarning")
    public static void openChannel(int leftMargin, int topMargin, boolean alignTop) {
        AdManager.post(new MarginUpdateTask(leftMargin, topMargin, alignTop));
    }

    @SuppressLint("NamingConventionWarning")
    public static void postEmptyTask() {
        AdManager.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @SuppressLint("NamingConventionWarning")
    public static void clearQueuedImage() {
        queueImage(false);
    }

    @SuppressLint("NamingConventionWarning")
    public static void scheduleResolution() {
        AdManager.post(new ResolutionTask());
    }

    @SuppressLint("NamingConventionWarning")
    public static void postStateFalse() {
        postState(false);
    }

    @SuppressLint("NamingConventionWarning")
    public static void startPointer() {
        LogUtil.info(AdScheduler.logTag, StringDecoder.decodeSeedLast(new byte[]{},new byte[]{},(byte)93));
        AdManager.post(new PointerTask());
        // Queues ShutdownTask(false) after PointerTask.
        clearQueuedImage();
    }

    @SuppressLint("NamingConventionWarning")
    public static void queueImage(boolean z) {
        AdManager.post(new ShutdownTask(z));
    }

    public static void restoreState() {
        if (AdScheduler.resumed) {
            startPointer();
        }
        // When resumed, startPointer has already queued a ShutdownTask(false), so this adds a
        // second one.
        clearQueuedImage();
        if (overlayPending) {
            scheduleOverlay();
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void postState(boolean z) {
        AdManager.post(new ResumeModeTask(z));
    }

    public static void cancelRetry() {
        retrying = false;
        // Drops a retryTask that is still waiting; if it already ran, this does nothing.
        handler.removeCallbacks(retryTask);
        scheduled = false;
    }

    public static void scheduleRetry() {
        // Example: with both flags false, the first call posts the task and sets both, and a
        // second call before cancelRetry returns here.
        if (scheduled) {
            return;
        }
        // Reached when retrying is set but scheduled is not; a warning is logged and nothing is
        // posted.
        if (retrying) {
            LogUtil.warn(logTag, StringDecoder.decodeSeedFirst((byte)93, new byte[]{}, new byte[]{}));
            return;
        }
        retrying = true;
        // Example: a cooldown of 5000 ms gives a delay of 5010 ms, so the task runs just after the
        // cooldown ends.
        handler.postDelayed(retryTask,CooldownGate.getCooldownMs() + 10);
        scheduled = true;
    }

    @SuppressLint("NamingConventionWarning")
    public static void startSession(AdController adController) {
        LogUtil.info(AdScheduler.logTag, adController.getPlacementKey() + StringDecoder.decode(new byte[]{},(byte)93,new byte[]{}));
        AdManager.post(new SessionTask(adController));
    }

    /** The top layout has been added to the activity. */
    static boolean running = false;

    /** A banner failed: try to show another. */
    public static void seExceptionMessage() {
        // Only posts ResumeModeTask(false) through postStateFalse.
        postStateFalse();
    }
}
