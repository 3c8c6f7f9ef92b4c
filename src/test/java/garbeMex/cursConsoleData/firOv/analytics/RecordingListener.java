/*
 * A test double for ActivityEventListener that records each hook call as a short string in calls,
 * such as "status key=3" or "duration name=120", so a test can compare the exact sequence it was
 * told. register builds one and registers it with CallbackDispatcher under the given tag. Tests
 * dispatch through that tag and then read calls.
 */
package garbeMex.cursConsoleData.firOv.analytics;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Test helper: an ActivityEventListener (package-private hooks) that writes down what it is told. */
public class RecordingListener extends ActivityEventListener {
    /**
     * Public and mutable so tests can assert on it directly; entries keep arrival order.
     */
    public final List<String> calls = new ArrayList<>();

    /**
     * The tag is the key under which CallbackDispatcher keeps this listener.
     */
    public static RecordingListener register(String tag) {
        RecordingListener listener = new RecordingListener();
        CallbackDispatcher.register(tag, listener);
        return listener;
    }

    @Override void onActivityResumed(Activity activity) { calls.add("resumed"); }
    @Override void onStatusCode(String str, int i) { calls.add("status " + str + "=" + i); }
    @Override void onResult(String str, String str2) { calls.add("result " + str + "=" + str2); }
    @Override void onActivityCreated(Activity a) { calls.add("created"); }
    @Override void onEvent(String event) { calls.add("event " + event); }
    @Override void onDurationEvent(String eventName, long duration) { calls.add("duration " + eventName + "=" + duration); }
    @Override void onKeyValue(String key, String value) { calls.add("keyValue " + key + "=" + value); }
    @Override void onActivityPaused(Activity a) { calls.add("paused"); }
    @Override void onActivityDestroyed(Activity a) { calls.add("destroyed"); }
}
