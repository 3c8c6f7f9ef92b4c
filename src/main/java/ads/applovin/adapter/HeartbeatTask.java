/*
 * Runnable that, when run, calls fetchCountryCode on the held MaxAdController.
 */
package ads.applovin.adapter;

class HeartbeatTask implements Runnable {

    final MaxAdController heartbeat;

    HeartbeatTask(MaxAdController controller) {
        heartbeat = controller;
    }

    @Override
    public void run() {

        heartbeat.fetchCountryCode();
    }
}
