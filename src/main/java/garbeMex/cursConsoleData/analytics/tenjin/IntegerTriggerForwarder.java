package garbeMex.cursConsoleData.analytics.tenjin;

import java.util.function.Consumer;

class IntegerTriggerForwarder implements Consumer<Integer> {
    @Override
    public void accept(Integer i) {
        TenjinTracker.flushPendingEvents();
    }
}
