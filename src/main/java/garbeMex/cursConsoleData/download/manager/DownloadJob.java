/*
 * Runnable that fetches one request over HTTP, streams the body into the request's file, and
 * reports progress and the outcome to the request's listeners. Cancelling sets a flag that the
 * read loop checks, and also cancels the call by its tag. The latest byte counts are kept, so a
 * ViewTarget attached mid-download can be shown the current percentage at once. dispatchProgress
 * forwards a percentage only to a target that is still bound to this request's URL.
 */
package garbeMex.cursConsoleData.download.manager;

import android.os.Handler;

import garbeMex.cursConsoleData.common.download.manager.listener.ProgressListener;
import garbeMex.cursConsoleData.common.download.manager.listener.FileListener;
import garbeMex.cursConsoleData.net.http.load.target.ViewTarget;
import garbeMex.natHand.crypto.AdLogger;
import garbeMex.cursConsoleData.net.http.HttpRequests;

import crypto.StringDecoder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a single file and reports progress and completion.
 */

public class DownloadJob implements Runnable {

    private static final String TAG = StringDecoder.adListener((byte)33, new byte[]{},
            new byte[]{});

    private DownloadRequest request;

    private FileListener listener;

    private ProgressListener progressObserver;

    private DownloadManager manager;

    /**
     * Written by the read loop; attachProgressHandler reads these to work out the starting
     * percentage.
     */
    private long downloadedBytes;
    private long totalBytes;
    /**
     * Volatile because attachProgressHandler can swap it while run is working; readers copy it to
     * a local before the null check.
     */
    private volatile ViewTarget progressHandler;

    /**
     * CallbackDispatcher reads this to choose between calling the listener directly and posting
     * the call to the main handler.
     */
    private boolean done = false;
    private volatile boolean cancelled = false;

    public DownloadJob(DownloadRequest req, DownloadManager manager, ViewTarget handler) {

        this.request = req;
        this.listener = req.getCompletionListener();
        this.progressObserver = req.getProgressListener();
        this.manager = manager;
        this.progressHandler = handler;
    }

    /**
     * Appends the file name's hash to the URL; for example URL "u" with hash 42 gives "u42". run
     * tags the call with this key and cancel looks it up, so both must build it the same way.
     */
    private String buildKey(DownloadRequest request) {

        String url = request.getUrl();
        int hashcode = request.getFileName().hashCode();
        return url + hashcode;
    }

    private boolean isHandlerDead(ViewTarget handler) {
        return handler.isCleared();
    }

    private boolean isHandlerReplaced(ViewTarget handler) {

        // The manager's tag for the target names the URL it currently shows; any other value means
        // the target was reused for another download.
        String name = manager.getTagName(handler);
        return !request.getUrl().equals(name);
    }

    public boolean isDone() {
        return done;
    }

    public DownloadRequest getRequest() {
        return request;
    }

    public void setDone(boolean isDone) {
        done = isDone;
    }

    public void attachProgressHandler(ViewTarget handler, Handler mainHandler) {

        this.progressHandler = handler;

        if (handler != null) {

            float elapsed = (float)downloadedBytes;
            // Worked example: 512 of 2048 bytes gives 0.25 * 100 = 25. A total of 0 becomes
            // Integer.MAX_VALUE, so the percentage comes out 0 instead of dividing by zero.
            long total = (totalBytes == 0) ? Integer.MAX_VALUE : totalBytes;
            int percent = (int)((elapsed / total) * 100);

            mainHandler.post(new ProgressNotifier(this, handler, percent));
        }
    }

    // Cancels the call, or stops the body at its next read once the call has answered.
    public void cancel() {
        cancelled = true;
        HttpRequests.cancelByTag(buildKey(request));
    }

    @Override
    public void run() {

        Request RequestRequest;
        // If building the request fails, the error goes out as MODE_NORMAL and run returns before
        // the target's tag is removed.
        try {
            RequestRequest = new Request.Builder()
                    .url(request.getFileName()).tag((Object) buildKey(request)).build();
        } catch (Exception e) {
            AdLogger.logError(TAG, e.getMessage());

            if (listener != null) {
                listener.onError(this, TaskMode.MODE_NORMAL, e.getMessage());
            }
            return;
        }

        try {

            Response RequestResponse = HttpRequests.execute(RequestRequest);

            if (RequestResponse.isSuccessful()) {

                ResponseBody body = RequestResponse.body();
                // OkHttp reports -1 when the length is unknown, and that value is passed on as the
                // total.
                long contentLength = body.contentLength();

                InputStream input = body.byteStream();

                FileOutputStream output = new FileOutputStream(request.getFile());

                byte data[] = new byte[1024];
                long total = 0;
                int count;
                // The flag is checked before each 1 KB read. Each chunk is written first, then the
                // counts are updated and the observer is called.
                while (!cancelled && (count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....

                    output.write(data, 0, count);

                    downloadedBytes = total;
                    totalBytes = contentLength;

                    if (progressObserver != null) {
                        progressObserver.onProgress(this, total, contentLength);
                    }
                }

                input.close();
                output.close();
                // Raising InterruptedIOException sends a cancelled download through the catch
                // below, so it is reported as a MODE_LOW error and never as success.
                if (cancelled) {
                    throw new InterruptedIOException();
                }

                if (listener != null) {
                    listener.onFileReady(this, request.getFile());
                }

            } else {


                // A non-success response is reported with MODE_HIGH and the response's text form,
                // without reading the body.
                if (listener != null) {
                    listener.onError(this, TaskMode.MODE_HIGH, RequestResponse.toString());
                }
            }

        } catch (IOException e) {

            AdLogger.logError(TAG, e.getMessage());

            if (listener != null) {
                listener.onError(this, TaskMode.MODE_LOW, e.getMessage());
            }
        }

        // Unbinds the target from this download after success, HTTP error or I/O error.
        ViewTarget handler = progressHandler;
        if (handler != null) {
            manager.removeTag(handler);
        }
    }

    public void dispatchProgress(int percent) {

        ViewTarget handler = progressHandler;

        // Skips the update when there is no target, the target was cleared, or it now belongs to
        // another URL.
        if (handler != null && !isHandlerDead(handler) && !isHandlerReplaced(handler)) {

            handler.setValueOnMainThread(percent);

        }
    }
}
