package garbeMex.pixelEnFlush.overflowEquality;

/** The event bridge under the name the billing side calls. */
public class EventSession {
    public static void logEvent(String name, String data) {
        serverPair.deCustomClone(name, data);
    }
}
