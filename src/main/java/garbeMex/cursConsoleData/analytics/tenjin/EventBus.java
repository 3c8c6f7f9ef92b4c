/*
 * Static, process-wide event bus that keeps one name-keyed handler map per kind of payload and
 * hands each fired value to every handler stored in the matching map. Callers first store a
 * handler under a name with an add...Listener method; a later fire... or publishEntry call passes
 * its value through dispatch, which logs the event name and calls each handler in turn. A handler
 * that throws an Exception is logged and skipped, so the remaining handlers still run. A separate
 * static slot holds the most recent product record, written by setLastRecord and read by
 * getLastRecord. All maps are plain HashMaps shared by every caller, with no locking here.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

public class EventBus {
    /**
     * Tag passed to FileLogger for every warning and error line this class writes.
     */
    private static final String logTag = StringDecoder.decode(
            (byte) 155,
            new byte[]{
            },
            new byte[]{
            });
    /**
     * Stays null until setLastRecord first runs; each call swaps in a new ProductInfo instead of
     * changing the old one, so a reference already returned by getLastRecord keeps its earlier
     * values.
     */
    private static ProductInfo lastRecord = null;

    /**
     * Each map is keyed by the listener name given at registration, so a name is unique within one
     * map but can be reused freely in another. HashMap iteration order is unspecified, so handlers
     * are not called in the order they were added.
     */
    private static final HashMap<String, Consumer<String>> sessionHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> messageHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> urlHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> tagHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> countHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<EventRecord>> recordHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> indexHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> levelHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> sizeHandlers = new HashMap<>();
    /**
     * Action handlers take no payload, so this map holds Runnables and is served by registerAction
     * and runActions instead of register and dispatch.
     */
    private static final HashMap<String, Runnable> actionHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> statusHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> rateHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> scoreHandlers = new HashMap<>();
    /**
     * Filled by addEntryListener; each handler here receives the PaymentInfo that publishEntry
     * builds.
     */
    private static final HashMap<String, Consumer<PaymentInfo>> entryHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> labelHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> pathHandlers = new HashMap<>();

    /**
     * Returns null if setLastRecord has never been called.
     */
    public static ProductInfo getLastRecord() {
        return lastRecord;
    }

    /**
     * Arguments are stored as given, including nulls; nothing is checked.
     */
    public static void setLastRecord(String orderId, String purchaseToken, String productId) {
        ProductInfo purchaseData = new ProductInfo();
        purchaseData.orderId = orderId;
        purchaseData.purchaseToken = purchaseToken;
        purchaseData.productId = productId;
        lastRecord = purchaseData;
    }

    /**
     * The decoded string is used by dispatch only in its log line; which handlers run is decided
     * by the map argument, not by that name.
     */
    public static void firePath(String path) {
        dispatch(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) -101), pathHandlers, path);
    }

    public static void fireLevel(int level) {
        dispatch(StringDecoder.decode(
                (byte) -101,
                new byte[]{
                },
                new byte[]{
                }), levelHandlers, level);
    }

    public static void fireCount(int count) {
        dispatch(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) -101), countHandlers, count);
    }

    public static void fireSize(int size) {
        dispatch(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) -101), sizeHandlers, size);
    }

    /**
     * Delivers to the handlers registered through addStatusListener, since both use
     * statusHandlers.
     */
    public static void firestate(int state) {
        dispatch(StringDecoder.decodeKeyMiddle(
                new byte[]{
                },
                (byte) -101,
                new byte[]{

                }), statusHandlers, state);
    }

    public static void fireIndex(int idx) {
        dispatch(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) -101), indexHandlers, idx);
    }

    public static void fireSession(String session) {
        dispatch(StringDecoder.decodeKeyMiddle(
                new byte[]{
                },
                (byte) -101,
                new byte[]{
                }), sessionHandlers, session);
    }

    public static void fireLabel(String label) {
        dispatch(StringDecoder.decode(
                (byte) -101,
                new byte[]{
                },
                new byte[]{

                }), labelHandlers, label);
    }

    /**
     * Routed through runActions because the action map holds Runnables, which take no argument.
     */
    public static void fireAction() {
        runActions(StringDecoder.decode(
                (byte) 155,
                new byte[]{
                },
                new byte[]{
                }), actionHandlers);
    }

    public static void fireRecord(EventRecord rec) {
        dispatch(StringDecoder.decode(
                (byte) 155,
                new byte[]{
                },
                new byte[]{
                }), recordHandlers, rec);
    }

    public static void fireMessage(String msg) {
        dispatch(StringDecoder.decodeKeyMiddle(
                new byte[]{
                },
                (byte) 155,
                new byte[]{
                }), messageHandlers, msg);
    }

    public static void fireUrl(String urlText) {
        dispatch(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) 155), urlHandlers, urlText);
    }

    public static void fireScore(int val) {
        dispatch(StringDecoder.decode(
                (byte) 155,
                new byte[]{
                },
                new byte[]{
                }), scoreHandlers, val);
    }

    /**
     * A new PaymentInfo is built on each call and the same instance goes to every handler, so a
     * handler that changes its fields alters what later handlers in the same dispatch see. The
     * price is a boxed Double and may be null.
     */
    public static void publishEntry(String orderId, String productId, String currencyCode, Double price, String receipt) {
        PaymentInfo entryInfo = new PaymentInfo();
        entryInfo.orderId = orderId;
        entryInfo.productId = productId;
        entryInfo.currency = currencyCode;
        entryInfo.price = price;
        entryInfo.receipt = receipt;

        dispatch(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) 155), entryHandlers, entryInfo);
    }

    public static void fireRate(int val) {
        dispatch(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) 155), rateHandlers, val);
    }

    public static void fireTag(String tagText) {
        dispatch(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) -101), tagHandlers, tagText);
    }

    /**
     * Uses registerAction rather than register because actionHandlers stores Runnables, not
     * Consumers.
     */
    public static void addActionListener(String name, Runnable handler) {
        registerAction(StringDecoder.decode(
                (byte) -101,
                new byte[]{
                },
                new byte[]{
                }), actionHandlers, name, handler);
    }

    /**
     * Like every add...Listener method, adding twice under the same name keeps only the newer
     * handler, while different names pile up and all run on each fire.
     */
    public static void addRecordListener(String name, Consumer<EventRecord> handler) {
        register(StringDecoder.decode(
                (byte) -101,
                new byte[]{
                },
                new byte[]{
                }), recordHandlers, name, handler);
    }

    public static void addMessageListener(String name, Consumer<String> handler) {
        register(StringDecoder.decodeKeyMiddle(

                new byte[]{
                },
                (byte) -101
                ,
                new byte[]{

                }), messageHandlers, name, handler);
    }

    public static void addScoreListener(String name, Consumer<Integer> handler) {
        register(StringDecoder.decode(
                (byte) -101,
                new byte[]{
                },
                new byte[]{
                }), scoreHandlers, name, handler);
    }

    public static void addEntryListener(String name, Consumer<PaymentInfo> handler) {
        register(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) -101), entryHandlers, name, handler);
    }

    public static void addIndexListener(String name, Consumer<Integer> handler) {
        register(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) -101), indexHandlers, name, handler);
    }

    public static void addCountListener(String name, Consumer<Integer> handler) {
        register(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) -101), countHandlers, name, handler);
    }

    public static void addSizeListener(String name, Consumer<Integer> handler) {
        register(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) -101), sizeHandlers, name, handler);
    }

    public static void addLevelListener(String name, Consumer<Integer> handler) {
        register(StringDecoder.decode(
                (byte) 155,
                new byte[]{
                },
                new byte[]{
                }), levelHandlers, name, handler);
    }

    public static void addLabelListener(String name, Consumer<String> handler) {
        register(StringDecoder.decode(
                (byte) -101,
                new byte[]{
                },
                new byte[]{
                }), labelHandlers, name, handler);
    }

    public static void addPathListener(String name, Consumer<String> handler) {
        register(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) -101), pathHandlers, name, handler);
    }

    public static void addStatusListener(String name, Consumer<Integer> handler) {
        register(StringDecoder.decodeKeyMiddle(
                new byte[]{
                },
                (byte) -101,
                new byte[]{
                }), statusHandlers, name, handler);
    }

    public static void addRateListener(String name, Consumer<Integer> handler) {
        register(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) -101), rateHandlers, name, handler);
    }

    public static void addSessionListener(String name, Consumer<String> handler) {
        register(StringDecoder.decodeKeyMiddle(
                new byte[]{
                },
                (byte) -101,
                new byte[]{
                }), sessionHandlers, name, handler);
    }

    public static void addTagListener(String name, Consumer<String> handler) {
        register(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) -101),
                tagHandlers, name, handler);
    }

    public static void addUrlListener(String name, Consumer<String> handler) {
        register(StringDecoder.decodeKeyLast(
                new byte[]{
                },
                new byte[]{
                },
                (byte) -101), urlHandlers, name, handler);

    }

    /**
     * Walks the map's key set and looks each handler up by name. A handler must not add a listener
     * to the same map while it is being dispatched: even re-registering an existing name runs
     * remove then put, which changes the map during iteration. The HashMap iterator then throws
     * ConcurrentModificationException from outside the try block, which ends the loop and leaves
     * dispatch.
     */
    private static <T> void dispatch(String eventName, HashMap<String, Consumer<T>> handlerMap, T data) {
        FileLogger.logWarning(logTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -101) + eventName);
        for (String name : handlerMap.keySet()) {
            Consumer<T> handler = handlerMap.get(name);
            // register accepts a null callback, so a name stored with null is skipped here instead
            // of causing a NullPointerException.
            if (handler != null) {
                // Only Exception is caught; an Error thrown by a handler escapes and stops the
                // remaining handlers.
                try {
                    handler.accept(data);
                } catch (Exception e) {
                    // e.getMessage() can be null, in which case the word "null" appears in the
                    // logged text.
                    FileLogger.logError(logTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -101, new byte[]{}) + eventName + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -101, new byte[]{}) + e.getMessage());
                }
            }
        }
    }

    /**
     * Same loop as dispatch but for payload-free Runnables; name only labels the log lines, and a
     * failing Runnable is logged while the others still run.
     */
    private static <T> void runActions(String name, HashMap<String, Runnable> handlers) {
        FileLogger.logWarning(logTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -101) + name);

        for (String id : handlers.keySet()) {
            Runnable handler = handlers.get(id);
            if (handler != null) {
                try {
                    handler.run();
                } catch (Exception e) {
                    FileLogger.logError(logTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -101, new byte[]{}) + name + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -101, new byte[]{}) + e.getMessage());
                }
            }
        }
    }

    private static <T> void registerAction(String actionId, HashMap<String, Runnable> handlerMap, String key, Runnable callback) {
        FileLogger.logWarning(logTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -101, new byte[]{}) + actionId + " " + key);
        // Whether or not the key was present, the map ends with exactly one entry under key,
        // holding the new callback.
        if (handlerMap.containsKey(key)) {
            handlerMap.remove(key);
        }
        handlerMap.put(key, callback);
    }


    /**
     * Returns true when at least one handler returns true. All handlers still run after a true,
     * and an empty map yields false. Example: handlers returning false, true and false give true;
     * a handler that returns a null Boolean fails while being unboxed inside the try, so it is
     * logged like any other exception and does not count.
     */
    private static <T> boolean invokeFunctions(String eventName, HashMap<String, Function<T, Boolean>> handlerMap, T data) {
        FileLogger.logWarning(logTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -101, new byte[]{}) + eventName);

        // Starts false and is only ever set to true, so later false results cannot undo an earlier
        // success.
        boolean success = false;
        for (String name : handlerMap.keySet()) {
            Function<T, Boolean> handler = handlerMap.get(name);
            if (handler != null) {
                try {
                    if (handler.apply(data)) {
                        success = true;
                    }
                } catch (Exception e) {
                    FileLogger.logError(logTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -101) + eventName + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -101, new byte[]{}) + e.getMessage());
                }
            }
        }

        return success;
    }

    /**
     * Generic registration shared by all Consumer-based listener methods; actionId is used only in
     * the log line, and the map argument decides where the callback is stored.
     */
    private static <T> void register(String actionId, HashMap<String, Consumer<T>> handlerMap, String key, Consumer<T> callback) {
        FileLogger.logWarning(logTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -101) + actionId + " " + key);
        // After this step and the put, at most one callback exists under key, so re-registering a
        // name replaces it rather than adding a second handler.
        if (handlerMap.containsKey(key)) {
            handlerMap.remove(key);
        }
        handlerMap.put(key, callback);
    }

    /**
     * Counterpart of register for maps of Function<T, Boolean>, whose handlers are called by
     * invokeFunctions; the replace-by-name rule is the same.
     */
    private static <T> void registerFunction(String actionId, HashMap<String, Function<T, Boolean>> handlerMap, String key, Function<T, Boolean> callback) {
        FileLogger.logWarning(logTag, StringDecoder.decode((byte) -101, new byte[]{}, new byte[]{}) + actionId + " " + key);
        if (handlerMap.containsKey(key)) {
            handlerMap.remove(key);
        }
        handlerMap.put(key, callback);
    }
}
