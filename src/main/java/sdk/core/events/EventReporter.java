package sdk.core.events;

import garbeMex.pixelEnFlush.overflowEquality.serverPair;

/**
 * Reports a named event (with optional data) through the analytics bridge.
 */
public class EventReporter {
    public static void report(String name, String data) {
        serverPair.deCustomClone(name, data);
    }
}
