package garbeMex.cursConsoleData.image.load;

import garbeMex.cursConsoleData.net.http.load.target.ViewTarget;

/**
 * Delivers the result of a task to the request's listener, reporting code 4
 * when the task was cancelled, then hands the target to the task.
 */
class ResultNotifier implements Runnable {
    final FetchTask task;
    final int code;
    final String message;

    ResultNotifier(FetchTask task, int code, String message) {
        this.task = task;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (task.request.getResponseListener() != null) {
            if (task.cancelled) {
                task.request.getResponseListener().onResult(task.request, 4, null);
            } else {
                task.request.getResponseListener().onResult(task.request, code, message);
            }
        }
        ViewTarget target = task.target;
        task.deliver(target);
    }
}
