/*
 * Runnable that keeps a delay fixed at construction and, when run, passes it to the controller's
 * scheduleShow, so every run uses that same delay.
 */
package ads.applovin.adapter;

class TimedCallTask implements Runnable {
    final AdController host;
    final long delayMillis;

    TimedCallTask(AdController host, long delayMillis) {
        this.host = host;
        this.delayMillis = delayMillis;
    }
    @Override // java.lang.Runnable
    public void run() {
        host.scheduleShow(this.delayMillis);
    }
}
