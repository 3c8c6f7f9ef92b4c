/*
 * Forwards each event name unchanged to TenjinTracker.trackEventIfEnabled and adds no checks of
 * its own.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

import java.util.function.Consumer;

class MessageConsumer implements Consumer<String> {

    @Override
    public void accept(final String eventName) {
        TenjinTracker.trackEventIfEnabled(eventName);
    }

}
