/*
 * Acts as the completion listener for download jobs. On success or error it removes the job's
 * completion-listener, progress-listener and tasks entries from the manager, then forwards the
 * outcome to the completion listener it removed. A job marked done gets the call on the current
 * thread; otherwise the call is posted to the manager's main handler.
 */
package garbeMex.cursConsoleData.download.manager;

import garbeMex.cursConsoleData.common.download.manager.listener.FileListener;

import java.io.File;

class CallbackDispatcher implements FileListener {

    final DownloadManager manager;

    CallbackDispatcher(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFileReady(DownloadJob job, File file) {

        // Removing the entry and using the returned listener means a job's outcome reaches its
        // listener at most once, because a second call finds null.
        FileListener l = manager.completionListeners.remove(job);

        manager.progressListeners.remove(job);

        // The tasks removal runs under the collection's monitor, so it cannot overlap other code
        // that synchronizes on the same object.
        synchronized (manager.tasks) {
            manager.tasks.remove(job);

        }

        if (l != null) {

            // A done job is notified on the current thread; otherwise a SuccessNotifier is posted
            // so the listener runs on the main handler's thread.
            if (job.isDone()) {
                l.onFileReady(job, file);
            } else {

                manager.mainHandler.post(new SuccessNotifier(this, l, job, file));
            }
        }
    }

    @Override
    public void onError(DownloadJob job, int errorCode, String message) {

        // Remove listeners for the finished task
        FileListener completionListener = manager.completionListeners.remove(job);
        manager.progressListeners.remove(job);

        // Remove the entry from tasks
        synchronized (manager.tasks) {
            manager.tasks.remove(job);
        }

        // Deliver error message to handler
        if (completionListener != null) {
            if (job.isDone()) {
                completionListener.onError(job, errorCode, message);
            } else {
                manager.mainHandler.post(new CompletionRunnable(this, completionListener, job, errorCode, message));
            }
        }
    }
}
