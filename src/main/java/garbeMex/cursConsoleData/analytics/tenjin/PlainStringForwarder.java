package garbeMex.cursConsoleData.analytics.tenjin;

import java.util.function.Consumer;

class PlainStringForwarder implements Consumer<String> {
    @Override
    public void accept(String s) {
        TenjinTracker.trackEvent(s);
    }
}
