/*
 * Ignores the integer it receives and only calls TenjinTracker.flushPendingEvents.
 */
package garbeMex.cursConsoleData.firOv.tenjin;

import java.util.function.Consumer;

class IntegerTriggerForwarder implements Consumer<Integer> {
    @Override
    public void accept(Integer i) {
        TenjinTracker.flushPendingEvents();
    }
}
