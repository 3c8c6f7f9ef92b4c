/*
 * Runnable that CallbackDispatcher posts to the main handler to deliver a success later. run
 * passes the stored job and file to the stored listener; it never reads the dispatcher reference.
 */
package garbeMex.cursConsoleData.download.manager;

import garbeMex.cursConsoleData.common.download.manager.listener.FileListener;

import java.io.File;

class SuccessNotifier implements Runnable {

    final CallbackDispatcher dispatcher;
    final FileListener listener;
    final DownloadJob task;
    final File file;

    SuccessNotifier(CallbackDispatcher dispatcher, FileListener listener, DownloadJob task, File file) {

        this.dispatcher = dispatcher;
        this.listener = listener;
        this.task = task;
        this.file = file;
    }

    @Override
    public void run() {
        listener.onFileReady(task, file);
    }
}
