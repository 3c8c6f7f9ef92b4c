/*
 * Runs one HTTP download on whatever thread calls run(). It builds a request tagged with the name
 * plus the URL hash, executes it, streams the body into the request's file path in 1 KB chunks,
 * and reports progress and the outcome to the listeners taken from the DownloadRequest. After the
 * transfer ends, the Downloader is asked to drop the bound target's key. A target can be attached
 * later through setTarget, which posts the current percentage to the main thread. notifyProgress
 * applies a percentage only while the target is unfinished and the Downloader still maps it to
 * this task's name. downloadedLength and totalLength are written during the transfer and read by
 * setTarget.
 */
package garbeMex.cursConsoleData.firOv.kq84t.download;

import android.os.Handler;

import garbeMex.cursConsoleData.firOv.http.HttpUtil;
import garbeMex.cursConsoleData.deviceInfo.http.config.target.DownloadTarget;
import garbeMex.cursConsoleData.deviceInfo.http.download.listener.DownloadListener;
import garbeMex.cursConsoleData.deviceInfo.http.download.listener.ProgressListener;
import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import renveRex.feaInitialize.net.HttpResponse;
import renveRex.feaInitialize.net.Request;
import renveRex.feaInitialize.net.RequestBuilder;
import renveRex.feaInitialize.net.ResponseBody;

/**
 * 下载任务
 */

public class DownloadTask implements Runnable {

    private static final String LOG_TAG = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -75);

    private DownloadRequest request;
    private DownloadListener listener;
    private ProgressListener progressListener;
    private Downloader downloader;
    /**
     * Volatile so that a target assigned through setTarget on one thread is seen by run() and
     * notifyProgress on another. Both read it once into a local before the null check.
     */
    private volatile DownloadTarget target;
    private boolean synchronous = false;
    private long downloadedLength;
    private long totalLength;

    public DownloadTask(DownloadRequest request, Downloader downloader, DownloadTarget target) {
        this.request = request;
        this.listener = request.getDownloadListener();
        this.progressListener = request.getProgressListener();
        this.downloader = downloader;
        this.target = target;
    }

    private String buildTaskKey(DownloadRequest request) {
        // The key is the name joined to the URL's hash code, so name "a" with hash 42 gives "a42".
        // It is used as the HTTP request tag.
        return request.getName() + request.getUrl().hashCode();
    }

    private boolean isFinished(DownloadTarget target) {
        return target.isFinished();
    }

    /**
     * True when the name the Downloader recorded for this target differs from this request's name,
     * meaning the target is now bound to another download.
     */
    private boolean isTargetChanged(DownloadTarget target) {
        String targetKey = downloader.getTargetKey(target);
        String name = request.getName();
        return !name.equals(targetKey);
    }

    public boolean isSynchronous() {
        return synchronous;
    }

    public DownloadRequest getRequest() {
        return request;
    }

    public void setSynchronous(boolean synchronous) {
        this.synchronous = synchronous;
    }

    public void setTarget(DownloadTarget target, Handler mainHandler) {
        this.target = target;
        if (target != null) {
            // When the total is still unknown (0), the divisor becomes Integer.MAX_VALUE, so
            // progress comes out near 0. For example, 512 of 2048 bytes gives 0.25 × 100 = 25. The
            // handler runs ProgressRunnable on its looper.
            long total = totalLength == 0 ? Integer.MAX_VALUE : totalLength;
            int progress = (int) (((float) downloadedLength / total) * 100);
            mainHandler.post(new ProgressRunnable(this, target, progress));
        }
    }
    /**
     * 下载任务
     */
    @Override
    public void run() {

        // 创建请求
        Request request2;
        try {

            // A failure while building the request is reported as REQUEST_FAILED and ends the task
            // before any network work or target cleanup.
            request2 = new RequestBuilder()
                    .setUrl(request.getUrl()).setTag(buildTaskKey(request)).build();
        } catch (Exception e) {
            // 请求错误
            LogUtil.logError(LOG_TAG, e.getMessage());
            if (listener != null) {
                listener.onFailure(this, DownloadError.REQUEST_FAILED, e.getMessage());
            }
            return;
        }
        // 请求获取资源
        try{

            HttpResponse response = HttpUtil.execute(request2);
            if (response.isSuccessful()) {
                ResponseBody body = response.getBody();
                long contentLength = body.getContentLength();
                // try-with-resources closes both the body stream and the file stream even when
                // reading or writing throws.
                try (InputStream input = body.getInputStream();
                     FileOutputStream fos = new FileOutputStream(request.getFilePath())) {
                    byte[] buffer = new byte[1024];
                    int len;
                    long total = 0;
                    while ((len = input.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        total += len;
                        // Updated for each chunk so that setTarget can compute a percentage while
                        // the transfer is still running.
                        downloadedLength = total;
                        totalLength = contentLength;
                        if (progressListener != null) {
                            progressListener.onProgress(this, total, contentLength);
                        }
                    }
                }

                if (listener != null) {
                    listener.onSuccess(this, request.getFilePath());
                }
            } else {
                // A non-successful response is reported as HTTP_FAILED with the response's string
                // form, and no file is written.
                if (listener != null) {
                    listener.onFailure(this, DownloadError.HTTP_FAILED, response.toString());
                }
            }
        } catch (IOException e) {
            LogUtil.logError(LOG_TAG, e.getMessage());
            if (listener != null) {
                listener.onFailure(this, DownloadError.IO_FAILED, e.getMessage());
            }
        }
        // Drops the Downloader's mapping for whichever target is bound at the end. Afterwards
        // getTargetKey returns null, name.equals(null) is false, isTargetChanged is true, and
        // later notifyProgress calls leave that target alone.
        DownloadTarget target = this.target;
        if (target != null) {
            downloader.removeTargetKey(target);
        }
    }

    /**
     * Applies progress only when a target is bound, it has not finished, and the Downloader still
     * maps it to this task's name.
     */
    public void notifyProgress(int progress) {
        DownloadTarget target = this.target;
        if (target != null) {
            if (!isFinished(target) && !isTargetChanged(target)) {
                target.setProgress(progress);
            }
        }
    }
}
