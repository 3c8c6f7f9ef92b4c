/*
 * Wraps one download job's status code and info text so they can be posted and delivered later;
 * run passes them to the file listener's onError in a single call.
 */
package garbeMex.cursConsoleData.download.manager;

import garbeMex.cursConsoleData.common.download.manager.listener.FileListener;

class CompletionRunnable implements Runnable {
    final DownloadJob task;
    final int status;
    final String info;
    final FileListener fl;
    final CallbackDispatcher dispatcher;

    CompletionRunnable(CallbackDispatcher dispatcher, FileListener fl, DownloadJob task, int status, String info) {
        this.dispatcher = dispatcher;
        this.fl = fl;
        this.task = task;
        this.status = status;
        this.info = info;
    }

    @Override
    public void run() {
        fl.onError(task, status, info);
    }
}
