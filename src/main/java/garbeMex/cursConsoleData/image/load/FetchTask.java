/*
 * Runs one request through the downloader from manager.getConfig().getLogger() and hands each
 * outcome to post, which queues it on the handler or, in sync mode, runs it at once on the calling
 * thread. run looks at the cancelled flag before it starts, so a cancel that comes first gives a
 * failed result without any download. Progress goes out through ThrottledProgressListener and
 * ProgressRunnable, and results go out through ResultNotifier with RESULT_OK or RESULT_FAILED.
 * deliver removes the task from the manager and clears the view's tag only while that tag still
 * holds this request's url.
 */
package garbeMex.cursConsoleData.image.load;

import android.os.Handler;

import garbeMex.cursConsoleData.net.http.load.target.ViewTarget;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

/**
 * Runs one request through the configured downloader, reports its progress to the request's
 * listener and its target, and hands the result back on the main thread.
 */
public class FetchTask implements Runnable {

    private static final String TAG = StringDecoder.decodeWithRandom((byte) 80, new byte[]{}, new byte[]{});

    static final int RESULT_OK = 0;
    static final int RESULT_FAILED = -1;

    final TaskManager manager;
    final NetworkRequest request;
    /**
     * Volatile, so a target swapped in by setTarget is seen by the thread that runs the task.
     */
    volatile ViewTarget target;
    private final Handler handler;
    /**
     * Set by cancel and read by run, which may be on another thread.
     */
    volatile boolean cancelled;
    volatile int progress;
    /**
     * When true, post runs each runnable on the calling thread instead of queuing it on the
     * handler.
     */
    private boolean syncMode;

    FetchTask(TaskManager manager, NetworkRequest request, ViewTarget target, Handler handler) {
        this.manager = manager;
        this.request = request;
        this.target = target;
        this.handler = handler;
    }

    public NetworkRequest getRequest() {
        return request;
    }

    void setSyncMode(boolean sync) {
        syncMode = sync;
    }

    /** Binds another target to this task and shows it the progress so far. */
    void setTarget(ViewTarget view) {
        target = view;
        if (view != null) {
            post(new DeliverResponseRunnable(this, view));
        }
    }

    boolean isTargetReady(ViewTarget view) {
        return view.isCleared();
    }

    /** The target was bound to another url meanwhile. */
    boolean isTargetStale(ViewTarget view) {
        // A view with no tag counts as stale, since equals(null) is false.
        return !request.getUrl().equals(manager.getTag(view));
    }

    void reportProgress(long total, long done, int percent) {
        post(new ProgressRunnable(this, done, total, percent));
    }

    void deliver(ViewTarget view) {
        manager.removeTask(this);
        // The tag is cleared only when it still names this url, so a view already bound to another
        // request keeps that request's tag.
        if (view != null && !isTargetStale(view)) {
            manager.removeTag(view);
        }
    }

    public void cancel() {
        cancelled = true;
        // run checks the flag only when it starts, so a download already under way still finishes
        // and posts its result.
        manager.getConfig().getLogger().clearCache(request);
    }

    @Override
    public void run() {
        if (cancelled) {
            post(new ResultNotifier(this, RESULT_FAILED, null));
            return;
        }
        try {
            String response = manager.getConfig().getLogger().download(request, new ThrottledProgressListener(this));
            post(new ResultNotifier(this, RESULT_OK, response));
        } catch (Exception e) {
            AdLogger.logError(TAG, e.getMessage());
            // The exception message goes out as the response text and may be null.
            post(new ResultNotifier(this, RESULT_FAILED, e.getMessage()));
        }
    }

    private void post(Runnable r) {
        if (syncMode) {
            r.run();
        } else {
            handler.post(r);
        }
    }
}
