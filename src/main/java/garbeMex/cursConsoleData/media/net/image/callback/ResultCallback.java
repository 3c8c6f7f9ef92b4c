package garbeMex.cursConsoleData.media.net.image.callback;

import garbeMex.cursConsoleData.image.load.NetworkRequest;

public interface ResultCallback<T> {

    public void onSuccess(NetworkRequest request, T result);

    public void onError(NetworkRequest request, int errorCode, String message);

    /** One answer for both outcomes: code 0 carries the result, any other code an error. */
    @SuppressWarnings("unchecked")
    default void onResult(NetworkRequest request, int code, String message) {
        if (code == 0) {
            onSuccess(request, (T) message);
        } else {
            onError(request, code, message);
        }
    }
}
