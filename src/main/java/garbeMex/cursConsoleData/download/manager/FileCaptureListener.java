/*
 * Records the file of a successfully finished job so getFile can return it afterwards. It returns
 * null until a success arrives, and errors leave it unchanged. onFileReady ignores its file
 * argument and reads the file from the job's request.
 */
package garbeMex.cursConsoleData.download.manager;

import garbeMex.cursConsoleData.common.download.manager.listener.FileListener;

import java.io.File;

class FileCaptureListener implements FileListener {

    final DownloadManager manager;
    private File file;

    FileCaptureListener(DownloadManager manager) {
        this.manager = manager;
        file = null;
    }

    public File getFile() {
        return file;
    }

    @Override
    public void onFileReady(DownloadJob task, File file) {
        this.file = task.getRequest().getFile();
    }

    @Override
    public void onError(DownloadJob task, int errorCode, String message) {

    }
}
