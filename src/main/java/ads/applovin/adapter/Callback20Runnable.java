/*
 * Forwards the owning callback's event name and value to its controller's secondary event queue
 * when run.
 */
package ads.applovin.adapter;

class Callback20Runnable implements Runnable {

    final Callback20 owner;

    Callback20Runnable(Callback20 cb) {
        owner = cb;
    }

    @Override
    public void run() {
        owner.controller.queueSecondaryEvent(owner.eventName, owner.eventValue);
    }
}
