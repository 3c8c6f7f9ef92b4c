/*
 * Wraps an org.json JSONObject so callers never deal with JSONException or a null object: each
 * constructor and setJson replace a null or unparsable input with an empty object, the put methods
 * swallow errors and return this for chaining, and the opt getters pass straight through to the
 * org.json defaults.
 */
package garbeMex.natHand.crypto;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonWrapper {
	/**
	 * Never null; getJson hands out this live object, so changes made through either side are
	 * shared.
	 */
	private JSONObject json;

	public JsonWrapper() {
		json = new JSONObject();
	}

	/**
	 * A JSONException, such as for a null key, is ignored and the value is simply not stored.
	 */
	public JsonWrapper put(String key, boolean value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
		}
		return this;
	}

	public Iterator<String> keys() {
		return json.keys();
	}

	public JSONObject getJson() {
		return json;
	}

	/**
	 * A missing or non-numeric value gives 0, as JSONObject.optInt does.
	 */
	public int optInt(String key) {
		return json.optInt(key);
	}

	public int length() {
		return json.length();
	}

	public boolean optBoolean(String key) {
		return json.optBoolean(key);
	}

	public long optLong(String key) {
		return json.optLong(key);
	}

	public Object remove(String key) {
		return json.remove(key);
	}

	public boolean isEmpty() {
		return json.length() == 0;
	}

	public void setJson(JSONObject json) {
		if (json != null) {
			this.json = json;
		} else {
			this.json = new JSONObject();
		}
	}

	public boolean has(String key) {
		return json.has(key);
	}

	/**
	 * A missing or non-numeric value gives NaN.
	 */
	public double optDouble(String key) {
		return json.optDouble(key);
	}

	/**
	 * A missing key gives an empty string.
	 */
	public String optString(String key) {
		return json.optString(key);
	}

	@Override
	public String toString() {
		return json.toString();
	}

	public JSONArray optJSONArray(String key) {
		return json.optJSONArray(key);
	}

	public JsonWrapper optWrapper(String key) {
		// An absent or non-object value yields an empty wrapper rather than null, through the null
		// check in the JSONObject constructor.
		return new JsonWrapper(json.optJSONObject(key));
	}

	public Object opt(String key) {
		return json.opt(key);
	}

	/**
	 * org.json rejects NaN and infinite values; they are silently skipped here.
	 */
	public JsonWrapper put(String key, double value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
		}
		return this;
	}

	public JSONObject optJson(String key) {
		return json.optJSONObject(key);
	}

	public int optInt(String key, int fallback) {
		return json.optInt(key, fallback);
	}

	public boolean optBoolean(String key, boolean fallback) {
		return json.optBoolean(key, fallback);
	}

	/**
	 * The int fallback is widened to long.
	 */
	public long optLong(String key, int fallback) {
		return json.optLong(key, fallback);
	}

	public double optDouble(String key, double fallback) {
		return json.optDouble(key, fallback);
	}

	public String optString(String key, String fallback) {
		return json.optString(key, fallback);
	}

	public JsonWrapper(String jsonString) {
		try {
			// Malformed text such as "{a" yields an empty object instead of an exception.
			json = new JSONObject(jsonString);
		} catch (JSONException e) {
			json = new JSONObject();
		}
	}

	public JsonWrapper put(String key, int value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
		}
		return this;
	}

	public JsonWrapper put(String key, long value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
		}
		return this;
	}

	public JsonWrapper putOpt(String key, Object value) {
		try {
			// putOpt does nothing when the key or the value is null.
			json.putOpt(key, value);
		} catch (JSONException e) {
		}
		return this;
	}

	/**
	 * Shares the given object instead of copying it.
	 */
	public JsonWrapper(JSONObject json) {
		if (json != null) {
			this.json = json;
		} else {
			this.json = new JSONObject();
		}
	}

}
