/*
 * Defers a call to initBilling on the ConnectionState given at construction, so the call runs
 * wherever this Runnable is scheduled.
 */
package garbeMex.natHand.teEscapeMani;

class InitBillingTask implements Runnable {

    final ConnectionState target;

    InitBillingTask(ConnectionState mainActivity) {
        target = mainActivity;
    }

    @Override
    public void run() {
        target.initBilling();
    }
}
