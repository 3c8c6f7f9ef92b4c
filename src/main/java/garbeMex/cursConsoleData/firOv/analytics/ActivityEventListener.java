/*
 * Listener base that CallbackDispatcher calls for each event; subclasses must implement the three
 * abstract callbacks and may override the no-op defaults.
 */
package garbeMex.cursConsoleData.firOv.analytics;

import android.app.Activity;

public abstract class ActivityEventListener {
    /**
     * Abstract and package-private, so only a subclass in this package can implement it and be
     * concrete.
     */
    abstract void onActivityResumed(Activity activity);

    abstract void onStatusCode(String str, int i);

    abstract void onResult(String str, String str2);

    void onMessage(String message) {
    }

    void onActivityCreated(Activity a) {
    }

    void onTrackEvent(String event) {
    }

    void onDurationEvent(String eventName, long duration) {
    }

    void onEvent(String event) {
    }

    void onPair(String key, String value) {
    }

    void onActivityPaused(Activity a) {
    }

    void onKeyValue(String key, String value) {
    }

    void onActivityDestroyed(Activity a) {
    }
}
