/*
 * Lets a transfer report progress, be cancelled and deliver a result or an error.
 */
package garbeMex.natHand.http.client;

public interface TransferCallback {
     public void onProgress(long amountTransfered, long totalSize);
     public boolean isCancelled();

     public void onSuccess(Object response);
     public void onError(Throwable e, int HttpStatusCode, String TAG);
     public void setCancelled(boolean cancle);
}
