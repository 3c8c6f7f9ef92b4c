package garbeMex.cursConsoleData.analytics.tenjin;

import java.util.function.Consumer;

class StringLogForwarder implements Consumer<String> {
    @Override
    public void accept(String str) {
        TenjinTracker.trackSimpleEvent(str);
    }
}
