/*
 * Runnable that sets a fixed percentage on a ViewTarget. DownloadJob.attachProgressHandler posts
 * it to the main handler. run never reads the stored job.
 */
package garbeMex.cursConsoleData.download.manager;

import garbeMex.cursConsoleData.net.http.load.target.ViewTarget;

class ProgressNotifier implements Runnable {

    final DownloadJob task;
    final ViewTarget handler;
    final int progress;

    ProgressNotifier(DownloadJob task, ViewTarget handler, int progress) {

        this.task = task;
        this.handler = handler;
        this.progress = progress;
    }

    @Override
    public void run() {

        handler.setValueOnMainThread(progress);

    }

}
