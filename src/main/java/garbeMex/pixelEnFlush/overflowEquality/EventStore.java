package garbeMex.pixelEnFlush.overflowEquality;

/** The event bridge under the name the ad side calls. */
public class EventStore {
    public static void storeEvent(String name, String data) {
        serverPair.deCustomClone(name, data);
    }
}
