/*
 * Holds one download: the source url, the caller's file name, the destination file, and the
 * completion and progress listeners the job reports to. DownloadManager finds jobs by url plus
 * file name, so changing either through the setters on a queued request changes which calls match
 * it.
 */
package garbeMex.cursConsoleData.download.manager;

import garbeMex.cursConsoleData.common.download.manager.listener.FileListener;
import garbeMex.cursConsoleData.common.download.manager.listener.ProgressListener;

import java.io.File;

public class DownloadRequest {
    private String url;
    private String fileName;
    private File file;
    private FileListener completionListener;
    private ProgressListener progressListener;

    /**
     * fn is the caller's name and matching key, while f is the write target; for queued downloads
     * DownloadManager builds f from fn's hash rather than using fn as is.
     */
    public DownloadRequest(String url, String fn, File f, FileListener cl, ProgressListener pl) {
        this.url = url;
        this.fileName = fn;
        file = f;
        this.completionListener = cl;
        this.progressListener = pl;
    }

    public void setProgressListener(ProgressListener pl) {
        progressListener = pl;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setCompletionListener(FileListener completionListener) {
        this.completionListener = completionListener;
    }

    public ProgressListener getProgressListener() {
        return this.progressListener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public FileListener getCompletionListener() {
        return this.completionListener;
    }

    public String getUrl() {
        return this.url;
    }

    public File getFile() {
        return this.file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fn) {
        this.fileName = fn;
    }

}
