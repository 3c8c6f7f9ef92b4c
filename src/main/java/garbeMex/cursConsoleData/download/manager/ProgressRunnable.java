/*
 * Delivers one progress update on the main thread: first the percentage to the job itself, then
 * the raw byte counts to the caller's listener.
 */
package garbeMex.cursConsoleData.download.manager;

import garbeMex.cursConsoleData.common.download.manager.listener.ProgressListener;

class ProgressRunnable implements Runnable {
    final DownloadJob task;
    final int persent;
    final ProgressListener pl;
    final long downloaded;
    final long total;
    final ProgressForwarder forwarder;

    ProgressRunnable(ProgressForwarder forwarder, DownloadJob task, int persent, ProgressListener pl, long downloaded, long total) {
        this.forwarder = forwarder;
        this.task = task;
        this.persent = persent;
        this.pl = pl;
        this.downloaded = downloaded;
        this.total = total;
    }

    @Override
    public void run() {
        task.dispatchProgress(persent);
        // total can still be 0 here, since the zero guard applied only to the percentage.
        pl.onProgress(task, downloaded, total);
    }
}
