/*
 * Runnable that, when run, hands the fetch task's progress value to a view target.
 */
package garbeMex.cursConsoleData.image.load;

import garbeMex.cursConsoleData.net.http.load.target.ViewTarget;

class DeliverResponseRunnable implements Runnable {
    final ViewTarget listener;
    final FetchTask request;

    DeliverResponseRunnable(FetchTask taskRequest, ViewTarget listener) {
        this.request = taskRequest;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Progress is read at run time, not when this runnable was constructed.
        listener.setValueOnMainThread(request.progress);
    }
}
