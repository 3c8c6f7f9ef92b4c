/*
 * Forwards each PaymentInfo unchanged to TenjinTracker.trackTransaction and adds no checks of its
 * own.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

import java.util.function.Consumer;

class DataConsumer implements Consumer<PaymentInfo> {

    @Override
    public void accept(final PaymentInfo info) {
        TenjinTracker.trackTransaction(info);
    }

}
