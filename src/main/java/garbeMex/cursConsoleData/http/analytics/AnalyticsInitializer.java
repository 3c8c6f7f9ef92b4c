package garbeMex.cursConsoleData.http.analytics;

import garbeMex.cursConsoleData.firOv.tenjin.TenjinTracker;

/** TenjinTracker under the name the start uses (initTenjin, onApplicationInit). */
public class AnalyticsInitializer extends TenjinTracker {
}
