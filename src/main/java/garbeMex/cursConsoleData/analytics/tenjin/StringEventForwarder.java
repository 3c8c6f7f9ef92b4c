package garbeMex.cursConsoleData.analytics.tenjin;

import java.util.function.Consumer;

class StringEventForwarder implements Consumer<String> {
    @Override
    public void accept(String eventName) {
        TenjinTracker.trackCustomEvent(eventName);
    }
}
