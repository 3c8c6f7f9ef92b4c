/*
 * Static entry points that post UI work through DeferredDispatcher: start, reset, layout, image
 * and set state, the pointer form, and per-loader view tasks. A main-thread handler schedules one
 * delayed check at a time. The started and pendingStart flags let flushPending replay work that
 * was requested earlier. The scheduled and pending guards mean cancelCheck must run before
 * scheduleCheck can post again.
 */
package garbeMex.natHand.exportDebPattern;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

import app.ads.banner.BaseAdLoader;

public class LoadScheduler extends ThrottleTimer {
    private static final long delayMillis = 1000L;
    static boolean paused2;
    static RelativeLayout.LayoutParams layoutParams;
    static final String statusText = StringDecoder.decode((byte) -88, new byte[]{}, new byte[]{});
    static String logTag2 = StringDecoder.decode((byte) -88, new byte[]{}, new byte[]{});
    public static boolean started = false;
    public static boolean pendingStart = false;
    static boolean enabled = true;
    private static boolean scheduled = false;
    /**
     * The handler is bound to the main looper, so checkTask runs on the UI thread whichever thread
     * calls scheduleCheck.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    static boolean pending = false;
    private static Runnable checkTask = new DelayedCheckTask();

    @SuppressLint("NamingConventionWarning")
    public static void scheduleStart() {
        // pendingStart is not cleared here, so flushPending repeats the start for as long as it
        // stays true.
        pendingStart = true;
        DeferredDispatcher.postUiDelayed(new RefreshTask(), 1000L);
    }

    @SuppressLint("NamingConventionWarning")
    public static void scheduleReset() {
        DeferredDispatcher.postUi(new ResetBroadcastTask());
    }


    @SuppressLint("NamingConventionWarning")
    public static void postMeasure(int left, int top, boolean animate) {
        DeferredDispatcher.postUi(new LayoutPositionTask(left, top, animate));
    }

    /**
     * Posting an empty Runnable only queues a turn on the UI thread and has no effect of its own.
     */
    @SuppressLint("NamingConventionWarning")
    public static void postNoOp() {
        DeferredDispatcher.postUi(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @SuppressLint("NamingConventionWarning")
    public static void clearImageState() {
        postImageState(false);
    }

    @SuppressLint("NamingConventionWarning")
    public static void scheduleResolution() {
        DeferredDispatcher.postUi(new ResolutionTask());
    }

    @SuppressLint("NamingConventionWarning")
    public static void clearSetState() {
        postSetState(false);
    }

    /**
     * After posting the pointer form task, it also clears image state by posting
     * ShutdownTask(false).
     */
    @SuppressLint("NamingConventionWarning")
    public static void startPointerForm() {
        FileLogger.logInfo(logTag2, StringDecoder.decode(new byte[]{}, (byte) -88, new byte[]{}));
        DeferredDispatcher.postUi(new PointerFormTask());
        clearImageState();
    }



    @SuppressLint("NamingConventionWarning")
    public static void postImageState(boolean paused) {
        DeferredDispatcher.postUi(new ShutdownTask(paused));
    }



    /**
     * Replays deferred work. The pointer form runs when started is true, and it clears image state
     * itself. Image state is then cleared unconditionally, and a delayed start follows if
     * pendingStart is set. With started true, ShutdownTask(false) is therefore posted twice.
     */
    public static void flushPending() {
        if (started) {
            startPointerForm();
        }
        clearImageState();
        if (pendingStart) {
            scheduleStart();
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void postSetState(boolean value) {
        DeferredDispatcher.postUi(new SilentSetTask(value));
    }

    /**
     * Resets both guards and removes any queued checkTask, so the next scheduleCheck can post
     * again.
     */
    public static void cancelCheck() {
        pending = false;
        handler.removeCallbacks(checkTask);
        scheduled = false;
    }


    /**
     * Posts checkTask at most once. If it is already scheduled, nothing happens; if pending is set
     * without scheduled, it only logs an error. The delay is ThrottleTimer.remainingDelay() plus
     * 10 ms, so 490 ms remaining gives a 500 ms delay.
     */
    public static void scheduleCheck() {
        if (!scheduled) {
            if (pending) {
                FileLogger.logError(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -88));
            }
            else {
                pending = true;

                handler.postDelayed(checkTask, ThrottleTimer.remainingDelay() + 10L);

                scheduled = true;
            }
        }
    }

    /**
     * Overload for a single loader: it logs the loader's endpoint and posts a ViewTask for it,
     * without touching image state.
     */
    @SuppressLint("NamingConventionWarning")
    public static void startPointerForm(BaseAdLoader t) {
        FileLogger.logInfo(logTag2, t.buildEndpoint() + StringDecoder.decode((byte) -88, new byte[]{}, new byte[]{}));
        DeferredDispatcher.postUi(new ViewTask(t));
    }
}
