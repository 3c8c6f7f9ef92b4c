/*
 * Runnable that calls setLayoutMode with the controller's placement key, then onRetry, in that
 * order.
 */
package ads.applovin.adapter;

class RestartTask implements Runnable {

    final AdController session;

    RestartTask(AdController session) {
        this.session = session;
    }

    @Override
    public void run() {

        session.setLayoutMode(session.getPlacementKey());
        session.onRetry();
    }
}
