package renveRex.feaInitialize.softClie;

/**
 * Declares a readiness check paired with a dispatch action.
 */
public interface ReadyGate {
    boolean isReady();
    void dispatch();
}
