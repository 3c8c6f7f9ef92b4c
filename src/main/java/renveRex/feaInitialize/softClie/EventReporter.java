package renveRex.feaInitialize.softClie;

/**
 * Declares callbacks for reporting named events, progress, metrics and failures, each tagged with
 * an integer code.
 */
public interface EventReporter {
    void reportEvent(String name, int code);
    void reportProgress(String name, int code, int count, float progress, boolean finished);
    void reportMetric(String name, int code, int count, boolean flag, float value, boolean finished);
    void reportFailure(String name, int code);
}
