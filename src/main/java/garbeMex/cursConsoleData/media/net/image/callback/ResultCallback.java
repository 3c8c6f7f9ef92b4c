package garbeMex.cursConsoleData.media.net.image.callback;

import garbeMex.cursConsoleData.image.load.NetworkRequest;

public interface ResultCallback<T> {

    public void onSuccess(NetworkRequest request, T result);

    public void onError(NetworkRequest request, int errorCode, String message);
}
