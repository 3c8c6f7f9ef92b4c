package garbeMex.cursConsoleData.image.load;

import garbeMex.cursConsoleData.media.net.image.callback.ResultCallback;

/** Keeps the result of a task that RequestManager runs on the calling thread. */
class ResultCollector implements ResultCallback<String> {

    final RequestManager owner;
    private Object result;

    ResultCollector(RequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(NetworkRequest request, String response) {
        result = response;
    }

    @Override
    public void onError(NetworkRequest request, int errorCode, String message) {
        result = null;
    }

    Object getResult() {
        return result;
    }
}
