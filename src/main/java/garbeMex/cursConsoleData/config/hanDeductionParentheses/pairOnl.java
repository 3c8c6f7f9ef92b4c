/*
 * Holds one process-wide config JSON and a listener list on a single store instance. setJson
 * replaces the JSON and then tells each registered listener; getJsonArray reads from whichever
 * JSON was set last. Listeners are added through getStore().
 */
package garbeMex.cursConsoleData.config.hanDeductionParentheses;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The config store deferOver reads: the config JSON it is given (setJson), its arrays by key, and
 * the listeners told when the JSON changes.
 */
public class pairOnl {
    private static final pairOnl store = new pairOnl();
    /**
     * Static and replaced whole by setJson; it starts empty, so getJsonArray returns null before
     * any config is set.
     */
    private static JSONObject json = new JSONObject();
    private final List<ConfigListener> listeners = new ArrayList<>();

    public static pairOnl getStore() {
        return store;
    }

    public synchronized void addListener(ConfigListener listener) {
        // Null and duplicate listeners are ignored, so each listener is told once per change.
        if (listener != null && !listeners.contains(listener))
            listeners.add(listener);
    }

    public static void setJson(String text) {
        JSONObject parsed;
        try {
            // Null, empty and unparsable text all become an empty object, and the listeners are
            // still told.
            parsed = (text == null || text.isEmpty()) ? new JSONObject() : new JSONObject(text);
        } catch (Exception e) {
            parsed = new JSONObject();
        }
        json = parsed;
        // The list is copied under the store's lock and the listeners are called outside it, so a
        // listener may call addListener without a concurrent-modification error.
        List<ConfigListener> copy;
        synchronized (store) {
            copy = new ArrayList<>(store.listeners);
        }
        for (ConfigListener listener : copy)
            listener.onConfigChanged();
    }

    public static JSONArray getJsonArray(String key) {
        return json.optJSONArray(key);
    }
}
