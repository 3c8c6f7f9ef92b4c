/*
 * Static entry points that forward game and billing events to analytics receivers. Many of them
 * look up the current activity, post a task to its UI thread, and drop the call when no activity
 * exists. deCustomClone is the exception: without an activity it appends the event to a JSON array
 * kept in ConfigFacade, and startup later replays and clears that array through loadStoredItems.
 * startup needs an activity; its first such call counts a launch, notifies the dispatcher,
 * registers the exit and dialog listeners and replays stored events, while later calls only re-run
 * Initializer.init. Several methods just delegate to others.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import garbeMex.cursConsoleData.deviceInfo.DialogCallback;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.cursConsoleData.firOv.analytics.CallbackDispatcher;
import garbeMex.cursConsoleData.firOv.analytics.Initializer;
import garbeMex.cursConsoleData.deviceInfo.analytics.UserIdentityProvider;
import garbeMex.natHand.prefs.ConfigFacade;
import garbeMex.natHand.logging.Logger;
import garbeMex.natHand.r4eerpcw.ui.AppActivityStack;
import garbeMex.natHand.r4eerpcw.ui.ExitListener;

import crypto.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import renveRex.feaInitialize.softClie.bitSeGl;
import renveRex.feaInitialize.softClie.callbackEquivalentSplitter;

public class serverPair {
    private static final String TAG = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x70);
    /**
     * Set by the first startup call that finds an activity and never reset here, so listener
     * registration and the replay happen once per process.
     */
    private static boolean started = false;
    static Map<String, Long> timestamps = new HashMap<>();
    /**
     * Kept in static fields so startup registers these same listener instances with the activity
     * stack and pareOp.
     */
    private static ExitListener activityCallback = new ActivityLauncher();
    private static DialogCallback pareListener = new CommandHandler();
    /**
     * Read and written only inside the synchronized initOnce, so concurrent initialize calls run
     * its body at most once.
     */
    private static boolean initialized = false;

    public static void startSession() {
        Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x70));
        
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity == null) {
            
            return;
        }

        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise, so these entry points can be called from any thread.
        activity.runOnUiThread(new ActivityResumeTask(activity));
    }

    public static void flushUi() {
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity == null) {
            
            return;
        }

        activity.runOnUiThread(new ActivityStartTask(activity));
    }

    public static void asseAs(String name,String data) {
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity == null) {
            
            return;
        }

        activity.runOnUiThread(new PairActionTask(name, data));
    }

    public static void checkFlag(Activity activity,boolean state) {
        ConfigFacade.getBooleanOrFalse(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x70), state);
    }

    public static void chSmartExit(String fortunePayloadURL) {
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity == null) {
            
            return;
        }
        
        activity.runOnUiThread(new TrackEventTask(fortunePayloadURL));
    }

    public static void cloCon() {
        Logger.logInfo(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x70));
        
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity == null) {
            
            return;
        }
        activity.runOnUiThread(new NotifyTask());
    }

    public static void coArgumentBlock(String prefix) {
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity == null) {
            
            return;
        }

        activity.runOnUiThread(new TimestampTask(prefix));
    }

    public static void consDeleRang(String name,int elapsed) {
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity == null) {
            
            return;
        }

        activity.runOnUiThread(new DeviceCommandTask(name, elapsed));
    }
    
    // replays the events that were stored while no activity was available
    private static void loadStoredItems() {
        Activity activity = bitSeGl.getCurrentActivity();
        // Returning here also skips the clear at the end, so stored events stay saved until a
        // later call finds an activity.
        if (activity == null) {
            Logger.logError(StringDecoder.decodeWithRandom((byte) 0x70, new byte[]{}, new byte[]{}));
            return;
        }
        
        String objectMap = ConfigFacade.getString(StringDecoder.decodeWithRandom((byte) 0x70, new byte[]{}, new byte[]{}), "");
        Logger.logVerbose(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x70, new byte[]{}), objectMap);
        // An empty or missing setting skips parsing but still reaches the clear below.
        if (!TextUtils.isEmpty(objectMap)) {
            JSONArray events = null;
            try {
                JSONObject savedEventsMap = new JSONObject(objectMap);
                if (savedEventsMap.has(StringDecoder.decodeWithRandom((byte) 0x70, new byte[]{}, new byte[]{}))) {
                    events = savedEventsMap.getJSONArray(StringDecoder.decodeWithRandom((byte) 0x70, new byte[]{}, new byte[]{}));
                }
            } catch (JSONException e) {
                Logger.logError(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x70) + e.getMessage());
            }

            if (events != null) {
                for (int i=0;i<events.length();++i) {
                    JSONObject eventObject = events.optJSONObject(i);
                    Logger.logVerbose(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x70, new byte[]{}), eventObject.toString());
                    eventObject.optString(StringDecoder.decodeWithRandom((byte) 0x70, new byte[]{}, new byte[]{}));
                    String eventName = eventObject.optString(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x70));
                    String eventData = eventObject.optString(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x70, new byte[]{}));
                    // Each event goes back through deCustomClone with a constant string prepended
                    // to its data; with an activity present it is posted as an ActivityTask
                    // instead of being stored again.
                    deCustomClone(eventName, StringDecoder.decodeWithRandom((byte) 0x70, new byte[]{}, new byte[]{}) + eventData);
                }
            }
        }

        // remove saved events
        ConfigFacade.equalsValue(StringDecoder.decodeWithRandom((byte) 0x70, new byte[]{}, new byte[]{}), "");
    }

    static void initialize(Activity hostActivity) {
        initOnce(hostActivity);
    }

    public static void deCustomClone(String prefix,String message) {
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity == null) {
            Logger.logInfo(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x70));

            // no activity yet: keep the event until it can be delivered
            storeEvent(prefix, message);

            return;
        }

        // The task gets the activity found above plus both strings, and runs on that activity's UI
        // thread.
        activity.runOnUiThread(new ActivityTask(activity, prefix, message));
    }

    /**
     * Prepares the splitter and returns an empty string whatever the argument.
     */
    public static String defaPalette(String hippieBudURL) {
        callbackEquivalentSplitter.prepare();
        return "";
    }

    public static void desDeEqua(String url,String token) {
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity == null) {
            
            return;
        }

        activity.runOnUiThread(new StringPairTask(url, token));
    }

    private static synchronized void initOnce(final Activity parentActivity){
        if (initialized) {
            
            return;
        }

        // The flag is set before logging, so a second caller waiting on the lock returns at the
        // check above.
        initialized = true;

        Logger.logError(TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x70, new byte[]{}));

        Logger.logError(TAG, StringDecoder.decodeWithRandom((byte) 0x70, new byte[]{}, new byte[]{}));
        
    }
    
    /**
     * Reads the saved map, creates it and its events array when absent, appends one object holding
     * type, data and the current date time, then writes the whole map back as a string. With the
     * setting empty, the first call writes a map whose array has one event; a second call parses
     * that map and its array ends with two.
     */
    private static void storeEvent(String eventType, String eventData) {
        String objectMap = ConfigFacade.getString(StringDecoder.decodeWithRandom((byte) 0x70, new byte[]{}, new byte[]{}), "");
        Logger.logVerbose(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x70, new byte[]{}), objectMap);
        try {
            JSONObject savedEventsMap;
            if (TextUtils.isEmpty(objectMap)) {
                savedEventsMap = new JSONObject();
            }
            else {
                savedEventsMap = new JSONObject(objectMap);
            }
            
            JSONArray events;
            if (savedEventsMap.has(StringDecoder.decodeWithRandom((byte) 0x70, new byte[]{}, new byte[]{}))) {
                events = savedEventsMap.getJSONArray(StringDecoder.decodeWithRandom((byte) 0x70, new byte[]{}, new byte[]{}));
            }
            else {
                events = new JSONArray();
                // The array is put into the map before it is filled; org.json keeps the reference,
                // so the later events.put still shows in the serialized map.
                savedEventsMap.put(StringDecoder.decodeWithRandom((byte) 0x70, new byte[]{}, new byte[]{}), events);
            }
            
            JSONObject event = new JSONObject();
            event.put(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x70), eventType);
            event.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x70, new byte[]{}), eventData);
            event.put(StringDecoder.decodeWithRandom((byte) 0x70, new byte[]{}, new byte[]{}), pareOp.getCurrentDateTime());

            Logger.logVerbose(StringDecoder.decodeWithRandom((byte) 0x70, new byte[]{}, new byte[]{}), event.toString());

            events.put(event);

            ConfigFacade.equalsValue(StringDecoder.decodeWithRandom((byte) 0x70, new byte[]{}, new byte[]{}), savedEventsMap.toString());
        } catch (JSONException e) {
            Logger.logError(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x70) + e.getMessage());
        }
    }

    public static void startup() {
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity == null) {
            
            return;
        }
        // Initializer.init runs on every call that finds an activity, before the started check, so
        // repeated startup calls still reach it.
        Initializer.init();

        Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x70, new byte[]{}));
        
        // listeners are registered only on the first call
        if (started) {
            Logger.logWarn(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x70));
            return;
        }
        
        // started is set only after an activity was found, so a call made too early leaves the
        // first-run work to a later call.
        started = true;
        pareOp.countLaunch();

        CallbackDispatcher.notifyActivityResumed(activity);
        
        AppActivityStack.getInstance().addListener(activityCallback);

        pareOp.setEventListener(pareListener);

        // Replay comes after the listeners are registered; loadStoredItems does its own activity
        // lookup and clears the saved events when done.
        loadStoredItems();
    }

    public static void forwardingDat(String name) {
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity == null) {
            
            return;
        }

        activity.runOnUiThread(new TimestampRecordTask(name));
    }

    public static void librMeSp(String value) {
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity == null) {
            
            return;
        }
        activity.runOnUiThread(new ValueReportTask(value));
    }

    /**
     * Sends the type and the integer as two separate calls on the caller's thread, with no
     * activity check.
     */
    public static void recordMetric(String eventType, int eventInt) {
        UserIdentityProvider.notifyTitle(eventType);
        UserIdentityProvider.notifyIdEvent(eventInt);
    }

    @SuppressLint("NamingConventionWarning")
    public static void placementNeScreen() {

    }

    public static void projectPostPane(boolean state) {

    }

    @SuppressLint("NamingConventionWarning")
    public static void schResolution() {

    }

    @SuppressLint("NamingConventionWarning")
    public static void symbolFormPointer() {

    }

    public static void trackEvent(String category,
                                  String action,
                                  String label,
                                  Double value,
                                  String extras) {
        // All five values pass straight through on the caller's thread; nothing here checks the
        // boxed value for null.
        UserIdentityProvider.publishPayment(category, action, label, value, extras);
    }

    /**
     * The argument is only null-checked; startup looks up the current activity itself instead of
     * using it.
     */
    public static void onActivityReady(Activity activity) {
        Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 0x70));

        if (activity == null) {
            Logger.logError(TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) 0x70, new byte[]{}));
            return;
        }

        startup();
    }
    // Names the game screen and the billing side call.
    public static void startWithActivity(Activity activity) { onActivityReady(activity); }
    /**
     * These aliases forward directly, so refresh and resume still depend on a current activity
     * through the methods they call.
     */
    public static void refresh() { flushUi(); }
    public static void resume() { startSession(); }
    public static void updateState(Activity activity, boolean state) { checkFlag(activity, state); }
    /**
     * Like deCustomClone, this stores the event for later replay when no activity is present.
     */
    public static void persistEvent(String name, String data) { deCustomClone(name, data); }
}
