/*
 * Callback that receives the downloaded and total byte counts.
 */
package garbeMex.cursConsoleData.media.net.image.callback;

public interface ByteCountListener {

    public void onBytes(long downloadedBytes, long totalBytes);

}
