/*
 * Holds one static user profile and a set of static named channels. Each channel is a map from tag
 * to listener, and other code uses it to publish strings, integers, ad impression data, payment
 * events or plain tasks. Each add method registers a listener under a tag in its channel's map
 * through a shared helper, and the matching notify method passes the payload to every listener in
 * that map. The shared helpers log each registration and dispatch with a decoded label, skip null
 * entries, and catch exceptions from one listener so the others still run. All state is
 * class-level, so registrations last as long as the class stays loaded.
 */
package garbeMex.cursConsoleData.deviceInfo.analytics;

import garbeMex.cursConsoleData.analytics.tenjin.AdImpressionData;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.function.Consumer;
import java.util.function.Function;

public class UserIdentityProvider {

    /**
     * Decoded once when the class initialises, then passed as the tag to every Logger call below.
     */
    private final static String logTag = (StringDecoder.decodeWithByte(new byte[]{}, (byte) -50, new byte[]{}));

    /**
     * Stays null until setProfile first runs, and getProfile returns that null to any caller who
     * reads earlier.
     */
    static private Profile currentProfile = null;

    public static Profile getProfile() {
        return currentProfile;
    }

    /**
     * Builds a new Profile and swaps the static reference in one assignment, so a caller already
     * holding the previous Profile keeps seeing its old values.
     */
    public static void setProfile(String userId, String username, String accessToken) {
        Profile profile = new Profile();
        profile.id = userId;
        profile.name = username;
        profile.token = accessToken;
        currentProfile = profile;
    }

    //-- Alpha

    private final static HashMap<String, Consumer<String>> alphaListeners = new HashMap<>();

    public static void addAlphaListener(String tag, Consumer<String> listener) {
        // Each add and notify pair passes the same decoded label, which only appears in log lines;
        // the map argument is what decides which listeners receive the payload.
        addCallback(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50), alphaListeners, tag, listener);
    }

    public static void notifyAlpha(String payload) {
        notifyCallbacks(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50), alphaListeners, payload);
    }

    //-- label

    private final static HashMap<String, Consumer<String>> labelListeners = new HashMap<>();

    public static void addLabelListener(String tag, Consumer<String> listener) {
        addCallback(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50), labelListeners, tag, listener);
    }

    public static void notifyLabel(String payload) {
        notifyCallbacks(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50), labelListeners, payload);
    }

    //-- name

    private final static HashMap<String, Consumer<String>> nameListeners = new HashMap<>();

    public static void addNameListener(String tag, Consumer<String> listener) {
        addCallback(StringDecoder.decodeWithByte(new byte[]{}, (byte) -50, new byte[]{}), nameListeners, tag, listener);
    }

    public static void notifyName(String payload) {
        notifyCallbacks(StringDecoder.decodeWithByte(new byte[]{}, (byte) -50, new byte[]{}), nameListeners, payload);
    }

    //-- title

    private final static HashMap<String, Consumer<String>> titleListeners = new HashMap<>();

    public static void addTitleListener(String tag, Consumer<String> listener) {
        addCallback(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50), titleListeners, tag, listener);
    }

    public static void notifyTitle(String payload) {
        notifyCallbacks(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50), titleListeners, payload);
    }

    //-- text

    private final static HashMap<String, Consumer<String>> textListeners = new HashMap<>();

    public static void addTextListener(String tag, Consumer<String> listener) {
        addCallback(StringDecoder.decodeWithRandom((byte) -50, new byte[]{}, new byte[]{}), textListeners, tag, listener);
    }

    public static void notifyTextEvent(String payload) {
        notifyCallbacks(StringDecoder.decodeWithRandom((byte) -50, new byte[]{}, new byte[]{}), textListeners, payload);
    }

    //-- blob

    private final static HashMap<String, Consumer<String>> blobListeners = new HashMap<>();

    public static void addBlobListener(String tag, Consumer<String> listener) {
        addCallback(StringDecoder.decodeWithRandom((byte) -50, new byte[]{}, new byte[]{}), blobListeners, tag, listener);
    }

    /**
     * Despite its name this dispatches to the blob map, so it reaches listeners added by
     * addBlobListener and, through it, addLogListener.
     */
    public static void notifyOption(String payload) {
        notifyCallbacks(StringDecoder.decodeWithRandom((byte) -50, new byte[]{}, new byte[]{}), blobListeners, payload);
    }

    //-- id

    private final static HashMap<String, Consumer<Integer>> idListeners = new HashMap<>();

    public static void addIdListener(String tag, Consumer<Integer> listener) {
        addCallback(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50), idListeners, tag, listener);
    }

    /**
     * The int payload is boxed to Integer to match the Consumer<Integer> listeners.
     */
    public static void notifyIdEvent(int payload) {
        notifyCallbacks(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50), idListeners, payload);
    }

    //-- sync

    private final static HashMap<String, Consumer<AdImpressionData>> syncListeners = new HashMap<>();

    public static void addSyncListener(String tag, Consumer<AdImpressionData> listener) {
        addCallback(StringDecoder.decodeWithByte(new byte[]{}, (byte) -50, new byte[]{}), syncListeners, tag, listener);
    }

    public static void notifySync(AdImpressionData payload) {
        notifyCallbacks(StringDecoder.decodeWithByte(new byte[]{}, (byte) -50, new byte[]{}), syncListeners, payload);
    }

    //-- status

    private final static HashMap<String, Consumer<Integer>> statusListeners = new HashMap<>();

    public static void addStatusListener(String tag, Consumer<Integer> listener) {
        addCallback(StringDecoder.decodeWithByte(new byte[]{}, (byte) -50, new byte[]{}), statusListeners, tag, listener);
    }

    public static void notifyStatus(int payload) {
        notifyCallbacks(StringDecoder.decodeWithByte(new byte[]{}, (byte) -50, new byte[]{}), statusListeners, payload);
    }

    //-- option

    private final static HashMap<String, Consumer<Integer>> optionListeners = new HashMap<>();

    public static void addOptionListener(String tag, Consumer<Integer> listener) {
        addCallback(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50), optionListeners, tag, listener);
    }

    /**
     * Dispatches to optionListeners, the map filled by addOptionListener, not to the count channel
     * below.
     */
    public static void notifyCount(int payload) {
        notifyCallbacks(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50), optionListeners, payload);
    }

    //-- count

    private final static HashMap<String, Consumer<Integer>> publishListeners = new HashMap<>();

    /**
     * Stores into publishListeners, whose listeners are driven by notifyPublished.
     */
    public static void addCountListener(String tag, Consumer<Integer> listener) {
        addCallback(StringDecoder.decodeWithRandom((byte) -50, new byte[]{}, new byte[]{}), publishListeners, tag, listener);
    }

    public static void notifyPublished(int payload) {
        notifyCallbacks(StringDecoder.decodeWithRandom((byte) -50, new byte[]{}, new byte[]{}), publishListeners, payload);
    }

    //-- tick

    private final static HashMap<String, Consumer<Integer>> tickListeners = new HashMap<>();

    public static void addTickListener(String tag, Consumer<Integer> listener) {
        addCallback(StringDecoder.decodeWithByte(new byte[]{}, (byte) -50, new byte[]{}), tickListeners, tag, listener);
    }

    public static void notifyTick(int payload) {
        notifyCallbacks(StringDecoder.decodeWithByte(new byte[]{}, (byte) -50, new byte[]{}), tickListeners, payload);
    }

    //-- level

    private final static HashMap<String, Consumer<Integer>> levelListeners = new HashMap<>();

    public static void addLevelListener(String tag, Consumer<Integer> listener) {
        addCallback(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50), levelListeners, tag, listener);
    }

    public static void notifyLevel(int payload) {
        notifyCallbacks(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50), levelListeners, payload);
    }

    //-- pulse

    private final static HashMap<String, Consumer<Integer>> pulseListeners = new HashMap<>();

    public static void addPulseListener(String tag, Consumer<Integer> listener) {
        addCallback(StringDecoder.decodeWithRandom((byte) -50, new byte[]{}, new byte[]{}), pulseListeners, tag, listener);
    }

    public static void notifyPulse(int payload) {
        notifyCallbacks(StringDecoder.decodeWithRandom((byte) -50, new byte[]{}, new byte[]{}), pulseListeners, payload);
    }

    //-- payments

    private final static HashMap<String, Consumer<PaymentEvent>> paymentListeners = new HashMap<>();

    public static void addPaymentListener(String tag, Consumer<PaymentEvent> listener) {
        addCallback(StringDecoder.decodeWithByte(new byte[]{}, (byte) -50, new byte[]{}), paymentListeners, tag, listener);
    }

    /**
     * Field names shift on the way in: transactionId becomes orderId, productId becomes sku, and
     * transactionReceipt goes into the event's transactionId field. A null price stays null
     * because the Double is assigned without unboxing.
     */
    public static void publishPayment(String transactionId, String productId, String currencyCode, Double price, String transactionReceipt) {
        PaymentEvent paymentEvent = new PaymentEvent();
        paymentEvent.orderId = transactionId;
        paymentEvent.sku = productId;
        paymentEvent.currency = currencyCode;
        paymentEvent.amount = price;
        paymentEvent.transactionId = transactionReceipt;

        // Every listener receives the same PaymentEvent instance for this call, so a change one
        // listener makes is visible to listeners that run after it.
        notifyCallbacks(StringDecoder.decodeWithByte(new byte[]{}, (byte) -50, new byte[]{}), paymentListeners, paymentEvent);
    }

    //-- tasks

    private final static HashMap<String, Runnable> taskListeners = new HashMap<>();

    public static void addTask(String tag, Runnable listener) {
        putTask(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50), taskListeners, tag, listener);
    }

    /**
     * Tasks are not removed after running, so each call runs every registered task again.
     */
    public static void runPending() {
        runTasks(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50), taskListeners);
    }

    //------------------------

    private static <T> void addCallback(String label, HashMap<String, Consumer<T>> repository, String tag, Consumer<T> listener) {
        Logger.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) -50, new byte[]{}, new byte[]{}) + label + " " + tag);
        // Registering twice under one tag leaves a single entry holding the latest listener, and
        // the earlier listener stops receiving payloads.
        if (repository.containsKey(tag)) {
            repository.remove(tag);
        }
        repository.put(tag, listener);
    }

    private static <T> void putTask(String label, HashMap<String, Runnable> repository, String tag, Runnable listener) {
        Logger.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) -50, new byte[]{}, new byte[]{}) + label + " " + tag);
        if (repository.containsKey(tag)) {
            repository.remove(tag);
        }
        repository.put(tag, listener);
    }

    private static <T> void notifyCallbacks(String label, HashMap<String, Consumer<T>> repository, T payload) {
        Logger.logVerbose(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) -50, new byte[]{}) + label);

        // HashMap iteration order is unspecified, so listeners run in no fixed order. A listener
        // must not add or remove entries in this same map while it runs. If it does, the key
        // iterator throws ConcurrentModificationException from next(), which sits outside the try
        // and ends the dispatch.
        Iterator<String> iterator = repository.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            Consumer<T> listener = repository.get(key);

            // HashMap accepts null values and addCallback does not check for them, so a null can
            // be stored; such entries are skipped here rather than called.
            if (listener == null)
                continue;

            // Any Exception from one listener is logged with the label and its message, and the
            // loop moves on to the next key; Errors are not caught.
            try {
                listener.accept(payload);
            } catch (Exception e) {
                Logger.logError(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50) + label + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50) + e.getMessage());
            }
        }
    }

    private static <T> void runTasks(String label, HashMap<String, Runnable> repository) {
        Logger.logVerbose(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) -50, new byte[]{}) + label);

        Iterator<String> iterator = repository.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            Runnable listener = repository.get(key);

            if (listener == null)
                continue;

            try {
                // Follows the same catch rule as notifyCallbacks: a failing task is logged and the
                // remaining tasks still run.
                listener.run();
            } catch (Exception e) {
                Logger.logError(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50) + label + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50) + e.getMessage());
            }
        }
    }

    /**
     * Applies the same replace-by-tag rule as addCallback, for maps of Boolean-returning
     * functions.
     */
    private static <T> void putFunction(String label, HashMap<String, Function<T, Boolean>> functions, String tag, Function<T, Boolean> function) {
        Logger.logVerbose(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50) + label + " " + tag);
        if (functions.containsKey(tag)) {
            functions.remove(tag);
        }
        functions.put(tag, function);
    }

    private static <T> boolean invokePredicates(String label, HashMap<String, Function<T, Boolean>> functions, T payload) {
        Logger.logVerbose(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50) + label);

        // Starts false and becomes true once any function returns true. The loop does not stop
        // early, so every function still runs, and an empty map yields false.
        boolean response = false;
        Iterator<String> iterator = functions.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            Function<T, Boolean> function = functions.get(key);

            if (function == null)
                continue;

            try {
                // A function returning null makes the unboxing here throw NullPointerException,
                // which the catch logs, so that function counts as not true. For example,
                // functions returning false, true and null give a result of true with one error
                // logged.
                if (function.apply(payload)) {
                    response = true;
                }
            } catch (Exception e) {
                Logger.logError(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) -50, new byte[]{}) + label + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -50) + e.getMessage());
            }
        }
        return response;
    }

    // The log channel TenjinTracker registers is the blob channel (notifyOption).
    public static void addLogListener(String tag, Consumer<String> listener) { addBlobListener(tag, listener); }
}
