/*
 * Hands each string straight to TenjinTracker.trackEvent, adding no checks of its own.
 */
package garbeMex.cursConsoleData.firOv.tenjin;

import java.util.function.Consumer;

class PlainStringForwarder implements Consumer<String> {
    @Override
    public void accept(String s) {
        TenjinTracker.trackEvent(s);
    }
}
