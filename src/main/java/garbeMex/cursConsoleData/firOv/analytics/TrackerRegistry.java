package garbeMex.cursConsoleData.firOv.analytics;

/** CallbackDispatcher under the name its callers use. */
public class TrackerRegistry extends CallbackDispatcher {
}
