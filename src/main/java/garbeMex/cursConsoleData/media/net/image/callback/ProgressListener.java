/*
 * Callback that receives byte counts together with a percentage.
 */
package garbeMex.cursConsoleData.media.net.image.callback;

public interface ProgressListener {

    void onProgress(long downloadedBytes, long totalBytes, int percent);
}
