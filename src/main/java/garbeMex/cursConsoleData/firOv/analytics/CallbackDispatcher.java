/*
 * Fans events out to every registered ActivityEventListener: register stores a listener under a
 * non-empty name, and each notify method walks the shared static map and calls the matching
 * callback on each entry. A callback that throws an Exception is logged with that listener's name
 * appended, and the loop moves on to the next listener, so one failing listener doesn't stop the
 * others. The map is a plain static HashMap with no synchronization, and delivery follows HashMap
 * iteration order, not registration order.
 */
package garbeMex.cursConsoleData.firOv.analytics;

import android.app.Activity;
import android.text.TextUtils;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class CallbackDispatcher {
    /**
     * Log tag used by every log call in this class, computed once at class load by StringDecoder.
     */
    private static final String TAG = StringDecoder.decodeKeyFirst((byte) 28, new byte[]{}, new byte[]{});
    /**
     * Keyed by the name passed to register; putting an existing name replaces the earlier
     * listener, so each name holds at most one listener.
     */
    private static HashMap<String, ActivityEventListener> listeners = new HashMap();

    /**
     * Passes name and statusCode unchanged to each listener's onStatusCode; with no listeners
     * registered it does nothing.
     */
    public static void notifyStatusCode(String name, int statusCode) {
        for (Map.Entry<String, ActivityEventListener> listener : listeners.entrySet()) {
            ActivityEventListener l = (ActivityEventListener) listener.getValue();
            // Skips a null value instead of throwing NullPointerException.
            if (l != null) {
                try {
                    l.onStatusCode(name, statusCode);
                } catch (Exception e) {
                    // Catching here keeps one failing listener from cutting off delivery to the
                    // rest; the logged message ends with that listener's registered name.
                    AdLogger.log(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 28) + ((String) listener.getKey()), e);
                }
            }
        }
    }

    /**
     * Forwards json and status to each listener's abstract onResult.
     */
    public static void notifyResult(String json, String status) {
        for (Map.Entry<String, ActivityEventListener> listener : listeners.entrySet()) {
            ActivityEventListener l = (ActivityEventListener) listener.getValue();
            if (l != null) {
                try {
                    l.onResult(json, status);
                } catch (Exception e) {
                    AdLogger.log(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 28) + ((String) listener.getKey()), e);
                }
            }
        }
    }

    /**
     * onActivityResumed is abstract, so unlike the default no-op callbacks, every concrete
     * listener handles it.
     */
    public static void notifyActivityResumed(Activity a) {
        for (Map.Entry<String, ActivityEventListener> listener : listeners.entrySet()) {
            ActivityEventListener l = (ActivityEventListener) listener.getValue();
            if (l != null) {
                try {
                    l.onActivityResumed(a);
                } catch (Exception e) {
                    AdLogger.log(TAG, StringDecoder.decodeKeyFirst((byte) 28, new byte[]{}, new byte[]{}) + ((String) listener.getKey()), e);
                }
            }
        }
    }

    /**
     * A null or empty name (per TextUtils.isEmpty) or a null listener is only logged and never
     * stored. Example: register("", l) leaves the map unchanged, and register("x", l2) after
     * register("x", l1) leaves only l2 under "x".
     */
    public static void register(String name, ActivityEventListener l) {
        if (TextUtils.isEmpty(name) || l == null) {
            AdLogger.log(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 28, new byte[]{}));
        } else {
            listeners.put(name, l);
        }
    }

    /**
     * Calls onTrackEvent, which does nothing unless the listener overrides it.
     */
    public static void notifyTrackEvent(String event) {
        for (Map.Entry<String, ActivityEventListener> listener : listeners.entrySet()) {
            ActivityEventListener l = (ActivityEventListener) listener.getValue();
            if (l != null) {
                try {
                    l.onTrackEvent(event);
                } catch (Exception e) {
                    AdLogger.log(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 28) + ((String) listener.getKey()), e);
                }
            }
        }
    }

    /**
     * Delivers str to onMessage; listeners that don't override it ignore it.
     */
    public static void notifyMessage(String str) {
        for (Map.Entry<String, ActivityEventListener> listener : listeners.entrySet()) {
            ActivityEventListener l = (ActivityEventListener) listener.getValue();
            if (l != null) {
                try {
                    l.onMessage(str);
                } catch (Exception e) {
                    AdLogger.log(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 28) + ((String) listener.getKey()), e);
                }
            }
        }
    }

    /**
     * Calls onActivityDestroyed on each listener without changing the map, so listeners stay
     * registered after the activity is destroyed.
     */
    public static void notifyActivityDestroyed(Activity a) {
        for (Map.Entry<String, ActivityEventListener> listener : listeners.entrySet()) {
            ActivityEventListener l = (ActivityEventListener) listener.getValue();
            if (l != null) {
                try {
                    l.onActivityDestroyed(a);
                } catch (Exception e) {
                    AdLogger.log(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 28, new byte[]{}) + ((String) listener.getKey()), e);
                }
            }
        }
    }

    /**
     * Reaches onEvent only, not onTrackEvent; each listener gets just the callback that matches
     * the notify method used.
     */
    public static void notifyEvent(String event) {
        for (Map.Entry<String, ActivityEventListener> listener : listeners.entrySet()) {
            ActivityEventListener l = (ActivityEventListener) listener.getValue();
            if (l != null) {
                try {
                    l.onEvent(event);
                } catch (Exception e) {
                    AdLogger.log(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 28, new byte[]{}) + ((String) listener.getKey()), e);
                }
            }
        }
    }

    /**
     * Passes key and value to onPair; notifyKeyValue is a separate path to onKeyValue with the
     * same argument types.
     */
    public static void notifyPair(String key, String value) {
        for (Map.Entry<String, ActivityEventListener> listener : listeners.entrySet()) {
            ActivityEventListener l = (ActivityEventListener) listener.getValue();
            if (l != null) {
                try {
                    l.onPair(key, value);
                } catch (Exception e) {
                    AdLogger.log(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 28) + ((String) listener.getKey()), e);
                }
            }
        }
    }

    public static void notifyActivityPaused(Activity a) {
        for (Map.Entry<String, ActivityEventListener> listener : listeners.entrySet()) {
            ActivityEventListener l = (ActivityEventListener) listener.getValue();
            if (l != null) {
                try {
                    l.onActivityPaused(a);
                } catch (Exception e) {
                    AdLogger.log(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 28) + ((String) listener.getKey()), e);
                }
            }
        }
    }

    /**
     * Passes duration through as given, with no unit or range check here.
     */
    public static void notifyDurationEvent(String eventName, long duration) {
        for (Map.Entry<String, ActivityEventListener> listener : listeners.entrySet()) {
            ActivityEventListener l = (ActivityEventListener) listener.getValue();
            if (l != null) {
                try {
                    l.onDurationEvent(eventName, duration);
                } catch (Exception e) {
                    AdLogger.log(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 28, new byte[]{}) + ((String) listener.getKey()), e);
                }
            }
        }
    }

    public static void notifyKeyValue(String key, String value) {
        for (Map.Entry<String, ActivityEventListener> listener : listeners.entrySet()) {
            ActivityEventListener l = (ActivityEventListener) listener.getValue();
            if (l != null) {
                try {
                    l.onKeyValue(key, value);
                } catch (Exception e) {
                    AdLogger.log(TAG, StringDecoder.decodeKeyFirst((byte) 28, new byte[]{}, new byte[]{}) + ((String) listener.getKey()), e);
                }
            }
        }
    }

    /**
     * Only listeners registered at the time of this call receive onActivityCreated; later
     * registrations don't get it.
     */
    public static void notifyActivityCreated(Activity a) {
        for (Map.Entry<String, ActivityEventListener> listener : listeners.entrySet()) {
            ActivityEventListener l = (ActivityEventListener) listener.getValue();
            if (l != null) {
                try {
                    l.onActivityCreated(a);
                } catch (Exception e) {
                    AdLogger.log(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 28, new byte[]{}) + ((String) listener.getKey()), e);
                }
            }
        }
    }
}
