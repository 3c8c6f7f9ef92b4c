/*
 * Ignores the Integer it receives and calls TenjinTracker.handleTrigger on each accept.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

import java.util.function.Consumer;

class TriggerConsumer implements Consumer<Integer> {

    @Override
    public void accept(final Integer triggerIdentifier) {
        TenjinTracker.handleTrigger();
    }

}
