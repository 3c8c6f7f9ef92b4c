/*
 * Runnable that calls markClosed with the controller's placement key, then calls onAdClosed, in
 * that order.
 */
package ads.applovin.adapter;

class ResumeTask2 implements Runnable {

    final AdController session;

    ResumeTask2(AdController session) {
        this.session = session;
    }

    @Override
    public void run() {

        session.markClosed(session.getPlacementKey());
        session.onAdClosed();
    }
}
