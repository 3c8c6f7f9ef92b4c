/*
 * Passes each event name unchanged to TenjinTracker.trackEvent and adds no checks or logging.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

import java.util.function.Consumer;

class StringForwarder implements Consumer<String> {

    @Override
    public void accept(final String eventName) {
        TenjinTracker.trackEvent(eventName);
    }

}
