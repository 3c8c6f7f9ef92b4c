package garbeMex.natHand.logging;

import org.json.JSONObject;

import java.util.Iterator;

/** A JSON object read from the config, as deferOver walks it: children by name and their keys. */
public class JsonMap {
    private final JSONObject json;

    public JsonMap(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public boolean isEmpty() {
        return json.length() == 0;
    }

    public JsonMap getChild(String name) {
        return new JsonMap(json.optJSONObject(name));
    }

    public Iterator<String> keys() {
        return json.keys();
    }

    public String getString(String key) {
        return json.optString(key);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
