/*
 * Runnable that passes the timestamp fixed at construction to the manager's handleTimeout when
 * run.
 */
package app.ads.banner;

class TimedCallbackTask implements Runnable {

    final AdManager manager;
    final long timestamp;

    TimedCallbackTask( AdManager manager, long timestamp ) {
        this.manager = manager;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        manager.handleTimeout(timestamp);
    }

}
