/*
 * Hands each event name straight to TenjinTracker.trackCustomEvent, adding no checks of its own.
 */
package garbeMex.cursConsoleData.firOv.tenjin;

import java.util.function.Consumer;

class StringEventForwarder implements Consumer<String> {
    @Override
    public void accept(String eventName) {
        TenjinTracker.trackCustomEvent(eventName);
    }
}
