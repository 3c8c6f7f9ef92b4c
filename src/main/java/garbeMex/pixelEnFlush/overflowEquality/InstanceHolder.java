package garbeMex.pixelEnFlush.overflowEquality;

/** Holds the single EventTracker, made on first use. */
class InstanceHolder {
    static final EventTracker instance = new EventTracker();

    private InstanceHolder() {
    }
}
