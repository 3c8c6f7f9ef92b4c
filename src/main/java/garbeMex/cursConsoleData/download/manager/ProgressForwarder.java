/*
 * Takes progress from jobs, finds the caller's listener for that job and posts the update to the
 * main thread; jobs without a listener are skipped.
 */
package garbeMex.cursConsoleData.download.manager;

import garbeMex.cursConsoleData.common.download.manager.listener.ProgressListener;

class ProgressForwarder implements ProgressListener {

    final DownloadManager dManager;

    ProgressForwarder(DownloadManager Dml) {
        dManager = Dml;
    }

    @Override
    public void onProgress(DownloadJob task, long downloaded, long total) {
        ProgressListener pl = dManager.progressListeners.get(task);
        if (pl != null) {
            // A total of 0 counts as 1 to avoid dividing by zero; 512 of 2048 gives 25.
            int persent = (int) ((float) downloaded / (float) (total == 0 ? 1 : total) * 100);
            dManager.mainHandler.post(new ProgressRunnable(this, task, persent, pl, downloaded, total));
        }
    }
}
