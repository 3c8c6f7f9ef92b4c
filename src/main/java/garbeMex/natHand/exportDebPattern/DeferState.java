package garbeMex.natHand.exportDebPattern;

/**
 * How the ad plugins are picked, as deferOver.getDeferState() reports it: READY (the SDK is ready,
 * readiness checks are skipped), PENDING (a ranked plugin list is configured: plugins go in that
 * order), PRIORITIZED (the other ranked order) and NONE (first eligible plugin). Callers of the
 * other versions use other names for the same values.
 */
public enum DeferState {
    READY, PENDING, PRIORITIZED, NONE;

    public static final DeferState IGNORE_READINESS = READY;
    public static final DeferState ACTIVE = READY;
    public static final DeferState ALL = READY;
    public static final DeferState STATE_READY = READY;
    public static final DeferState SEQUENTIAL = PENDING;
    public static final DeferState IDLE = PENDING;
    public static final DeferState ORDERED = PENDING;
    public static final DeferState STATE_LOADING = PENDING;
    public static final DeferState LOADING = PRIORITIZED;
    public static final DeferState WATERFALL = PRIORITIZED;
    public static final DeferState STATE_PAUSED = PRIORITIZED;
}
