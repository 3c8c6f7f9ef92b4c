/*
 * Runnable that carries a millisecond timeout and, when run, passes it unchanged to the
 * controller's postDelayed3.
 */
package ads.applovin.adapter;

class DelayedCallTask implements Runnable {

    final AdController session;
    final long timeoutMillis;

    DelayedCallTask(AdController session, long timeoutMillis) {
        this.session = session;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {

        session.postDelayed3(timeoutMillis);
    }
}
