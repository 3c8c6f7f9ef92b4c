package garbeMex.cursConsoleData.common.download.manager.listener;

import garbeMex.cursConsoleData.download.manager.DownloadJob;

public interface ProgressListener {
    void onProgress(DownloadJob job, long bytesDownloaded, long totalBytes);
}
