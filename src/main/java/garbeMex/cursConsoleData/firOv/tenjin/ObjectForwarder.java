/*
 * Passes each PaymentEvent unchanged to TenjinTracker.trackTransaction, with no filtering or null
 * check here.
 */
package garbeMex.cursConsoleData.firOv.tenjin;

import garbeMex.cursConsoleData.deviceInfo.analytics.PaymentEvent;

import java.util.function.Consumer;

class ObjectForwarder implements Consumer<PaymentEvent> {
    @Override
    public void accept(PaymentEvent paymentEvent) {
        TenjinTracker.trackTransaction(paymentEvent);
    }
}
