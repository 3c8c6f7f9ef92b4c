/*
 * Hands each string straight to TenjinTracker.trackSimpleEvent, adding no checks of its own.
 */
package garbeMex.cursConsoleData.firOv.tenjin;

import java.util.function.Consumer;

class StringLogForwarder implements Consumer<String> {
    @Override
    public void accept(String str) {
        TenjinTracker.trackSimpleEvent(str);
    }
}
