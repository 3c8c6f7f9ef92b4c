package garbeMex.cursConsoleData.analytics.tenjin;

import java.util.function.Consumer;

class ObjectForwarder implements Consumer<PaymentEvent> {
    @Override
    public void accept(PaymentEvent paymentEvent) {
        TenjinTracker.trackTransaction(paymentEvent);
    }
}
