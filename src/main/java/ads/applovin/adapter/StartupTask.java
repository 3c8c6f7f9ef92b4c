/*
 * A Runnable that passes the controller's placement key to recordStart and then calls onReset, in
 * that order.
 */
package ads.applovin.adapter;

class StartupTask implements Runnable {
    final AdController controller;

    StartupTask(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.recordStart(controller.getPlacementKey());
        controller.onReset();
    }
}
