/*
 * Runnable carrying one progress snapshot for a FetchTask. When run, it passes the done and total
 * byte counts and the progress value to the request's error listener, if one is set, then pushes
 * the progress value to the task's view target.
 */
package garbeMex.cursConsoleData.image.load;

import garbeMex.cursConsoleData.net.http.load.target.ViewTarget;

/**
 * Reports download progress to the request's listener and to the task's target.
 */
class ProgressRunnable implements Runnable {
    final FetchTask task;
    final long bytesDone;
    final long bytesTotal;
    final int progress;

    ProgressRunnable(FetchTask task, long done, long total, int progress) {
        this.task = task;
        this.bytesDone = done;
        this.bytesTotal = total;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (task.request.getErrorListener() != null) {
            task.request.getErrorListener().onProgress(bytesDone, bytesTotal, progress);
        }
        // The target is read into a local once, so the null check, the state checks and the update
        // all act on the same object.
        ViewTarget target = task.target;
        // Targets that FetchTask reports as ready or stale get no update.
        if (target != null && !task.isTargetReady(target) && !task.isTargetStale(target)) {
            target.setValueOnMainThread(progress);
        }
    }
}
