/*
 * Runnable whose run only calls BillingController.processPurchaseUpdate, so that call can be
 * handed to anything that runs Runnables.
 */
package sdk.payment.store;

class PurchaseUpdateTask implements Runnable {

    final PurchaseUpdateListener listener;

    PurchaseUpdateTask(PurchaseUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        BillingController.processPurchaseUpdate();
    }
}
