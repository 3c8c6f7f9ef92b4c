/*
 * Forwards the owning callback's event name and value to its controller's primary event queue when
 * run.
 */
package ads.applovin.adapter;

class Callback19Runnable implements Runnable {

    final Callback19 owner;

    Callback19Runnable(Callback19 cb) {
        owner = cb;
    }

    @Override
    public void run() {
        owner.controller.queuePrimaryEvent(owner.eventName, owner.eventValue);
    }
}
