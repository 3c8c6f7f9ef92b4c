/*
 * Sends a named event to TenjinSDK only when isSdkEnabled(false) passes and an SDK instance
 * exists; otherwise the event is dropped.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class ConditionalEventConsumer implements Consumer<String> {

    @Override
    public void accept(final String event) {
        if (TenjinTracker.isSdkEnabled(false)) {
            final TenjinSDK sdk = TenjinTracker.getSdk();

            if (sdk != null) {
                sdk.eventWithName(event);
            }
        }
    }

}
