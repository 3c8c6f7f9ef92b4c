/*
 * Receives a download's percentage progress, its failure, or its finished bytes.
 */
package garbeMex.natHand.net.http.download;

public interface DownloadListener {

    void onProgress(int progress);

    void onError(Throwable throwable);

    void onSuccess(byte[] bytes);
}
