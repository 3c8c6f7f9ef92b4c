package garbeMex.cursConsoleData.common.download.manager.listener;

import garbeMex.cursConsoleData.download.manager.DownloadJob;

import java.io.File;

public interface FileListener {
    void onFileReady(DownloadJob job, File file);

    void onError(DownloadJob job, int code, String message);
}
