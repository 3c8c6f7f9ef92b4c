/*
 * Connects the Tenjin attribution SDK on each resume, sends launch, second-day, custom and
 * purchase events through one cached SDK instance, and stores the attribution data it gets back.
 * initTenjin reads the app token and enabled flag and registers listeners with
 * UserIdentityProvider, and getTenjinSdk later builds the SDK once from that token and the current
 * activity. Each connect without a sent attribution schedules a reconnect and asks the SDK for
 * attribution info, so the loop repeats until attributionSent is true or onActivityPaused clears
 * the handler. All state lives in static fields plus ConfigFacade and pareOp storage, so every
 * method shares one process-wide view.
 */
package garbeMex.cursConsoleData.firOv.tenjin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.cursConsoleData.deviceInfo.SplashOverlayManager;
import garbeMex.cursConsoleData.deviceInfo.analytics.PaymentEvent;
import garbeMex.cursConsoleData.deviceInfo.analytics.UserIdentityProvider;
import garbeMex.cursConsoleData.firOv.procPersistence.supExpEqua;
import garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache;
import garbeMex.cursConsoleData.http.bracketOperand.StatsReporter;
import garbeMex.natHand.logging.Logger;
import garbeMex.natHand.prefs.ConfigFacade;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tenjin.android.AttributionInfoCallback;
import com.tenjin.android.TenjinSDK;

import crypto.StringDecoder;

import java.util.Map;

import renveRex.feaInitialize.softClie.ActivityTracker;

public class TenjinTracker {

    private static final String LOG_TAG = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79);

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms; the long suffix on the last factor makes the product a
     * long.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private static final int DEFAULT_TIMEOUT_MS = 1000;

    /**
     * Set by initTenjin from stored data and overwritten by isSdkEnabled from ConfigCache, so its
     * value depends on which of the two ran last.
     */
    private static boolean sdkEnabled = false;

    /**
     * Read by getTenjinSdk when it first builds the SDK, so it must be set by initTenjin before
     * that first call; a later change has no effect on the cached instance.
     */
    public static String appToken = "";

    /**
     * Lazily filled by getTenjinSdk and never reset, so one instance serves the whole process.
     */
    public static TenjinSDK tenjinSdk = null;

    private static FirebaseAnalytics firebaseAnalytics;

    /**
     * Static and never cleared, so the fallback splash message in the attribution callback is
     * posted at most once per process.
     */
    private static boolean attributionHandled = false;

    /**
     * Both the reconnect delay and the minimum gap between attribution requests.
     */
    private static long MIN_ATTRIBUTION_DELAY_MS = 5000L; // 5 seconds

    /**
     * Starts at 0, so the first fetch always passes the gap check; only a successful callback
     * updates it.
     */
    private static long lastAttributionTime = 0L;

    public static final String SECOND_DAY_FLAG_KEY = StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{});

    public static final String THIRD_LAUNCH_FLAG_KEY = StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{});

    public static final String REPEAT_FLAG_KEY = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79);
    public static final String UNUSED_KEY_A = StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{});
    public static final String TRANSACTION_KEY = StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{});
    public static final String UNUSED_KEY_B = StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{});
    public static final String SECOND_DAY_EVENT = StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{});
    public static final String THIRD_LAUNCH_EVENT = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79);
    public static final String REPEAT_EVENT = StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{});
    public static final String UNUSED_KEY_C = StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{});
    public static final String UNUSED_KEY_D = StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{});
    public static final String UNUSED_KEY_E = StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{});
    public static final String LAUNCH_COUNT_KEY = StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{});
    public static final String UNUSED_KEY_F = StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{});
    public static final String UNUSED_KEY_G = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79);
    public static final String UNUSED_KEY_H = StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{});

    public static final String SIMPLE_EVENT_NAME = StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{});
    public static final String LAST_SESSION_KEY = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79);
    public static final String DAY_EVENT_KEY = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79);
    public static final String SESSION_COUNT_KEY = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79);
    public static final String SDK_ENABLED_KEY = StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{});

    /**
     * Once true, connectSdk stops fetching attribution, which also stops scheduling new
     * reconnects.
     */
    public static boolean attributionSent = false;

    /**
     * Records when the latest attribution fetch was started from connectSdk.
     */
    private static long lastConnectTime = 0L;

    /**
     * Posts to the main thread; onActivityPaused clears every pending reconnect on it.
     */
    private static final Handler reconnectHandler = new Handler(Looper.getMainLooper());



    /**
     * Returns the shared TenjinSDK instance.
     */
    static TenjinSDK getTenjinSdk() {
        // Returns the cached instance before anything else, so the setup below runs for the first
        // successful creation only.
        if (tenjinSdk != null) return tenjinSdk;

        // Creation needs a live activity; with none the caller gets null and every event sender
        // skips its send.
        Activity activity = ActivityTracker.getActivity();
        if (activity == null) {
            return null;
        }

        try {
            // The field is assigned before the remaining setup, so if a later step throws, the
            // next call returns this instance without repeating that setup.
            tenjinSdk = TenjinSDK.getInstance(activity, appToken);
            tenjinSdk.setCacheEventSetting(true);

            tenjinSdk.appendAppSubversion(pareOp.getOperationCount());
            tenjinSdk.setAppStore(TenjinSDK.AppStoreType.googleplay);

            // Set customUserId
            String userId = supExpEqua.rawOperation();
            tenjinSdk.setCustomerUserId(userId);

            ConfigFacade.equalsValue(StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79));

            // Hands the SDK's installation id and customer user id to UserIdentityProvider after
            // the user id is set at 106, so the profile carries the value just set.
            UserIdentityProvider.setProfile(StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{}), tenjinSdk.getAnalyticsInstallationId(), tenjinSdk.getCustomerUserId());

            return tenjinSdk;
        } catch (Exception e) {
            Logger.logFailure(LOG_TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Counts launches and sends the third-launch events once.
     */
    public static void trackLaunchEvents() {
        try {
            // The count defaults to 1, so the first call handles launch 1 and stores 2; the third
            // call sees 3 and sends the events.
            int launchCount = ConfigFacade.getInt(LAUNCH_COUNT_KEY, 1);
            Logger.logFailure(LOG_TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79) + launchCount);
            // A count above 3 returns before the write at 151, so the stored value stays at 4 and
            // later launches do nothing more.
            if (launchCount > 3) {
                Logger.logFailure(LOG_TAG, StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{}));
                return;
            }
            if (launchCount == 3) {
                Logger.logFailure(LOG_TAG, StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{}));
                // The third-launch event is sent only when the stored flag under
                // THIRD_LAUNCH_FLAG_KEY equals the expected string; a null stored value simply
                // fails the equals.
                if (StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79).equals(pareOp.getStoredValue(THIRD_LAUNCH_FLAG_KEY))) {
                    TenjinSDK sdk = getTenjinSdk();
                    if (sdk != null) {
                        sdk.eventWithName(THIRD_LAUNCH_EVENT);
                    }
                    Logger.logFailure(LOG_TAG, StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{}));
                }
                if (pareOp.isFeatureEnabled()) {
                    Logger.logFailure(LOG_TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}) + ConfigFacade.getBooleanOrDefault(StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{}), false));
                    // The repeat event needs both the ConfigFacade boolean (default false) and the
                    // stored REPEAT_FLAG_KEY match, and only when pareOp.isFeatureEnabled is true.
                    if (ConfigFacade.getBooleanOrDefault(StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{}), false)
                            && StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79).equals(pareOp.getStoredValue(REPEAT_FLAG_KEY))) {
                        TenjinSDK sdk = getTenjinSdk();
                        if (sdk != null) {
                            sdk.eventWithName(REPEAT_EVENT);
                        }
                        Logger.logFailure(LOG_TAG, StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{}));
                    }
                }
            }
            // Hands launchCount + 1 to ConfigFacade.hasInt under the key read at 124; an exception
            // earlier in the method skips this, so that launch is not counted.
            ConfigFacade.hasInt(LAUNCH_COUNT_KEY, launchCount + 1);
        } catch (Exception e) {
            Logger.logFailure(LOG_TAG, e.getMessage());
        }
    }

    public static void onActivityStarted(Activity activity) {
        // nothing to do here
    }

    /**
     * Order on every resume: connect and maybe fetch attribution, make sure Firebase Analytics
     * exists, then check the second-day event.
     */
    public static void onActivityResumed(final Activity activity) {
        connectSdk(activity);
        initFirebase(activity);
        trackSessionDay(activity);
    }

    public static void connectSdk(final Activity activity) {
        Logger.logDebug(LOG_TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}));
        try {
            TenjinSDK sdk = getTenjinSdk();
            if (sdk != null) {
                sdk.connect();
                // While no attribution has been sent, each connect starts another fetch, which in
                // turn schedules the next connect.
                if (!attributionSent) {
                    lastConnectTime = System.currentTimeMillis();
                    fetchAttribution(sdk, activity);
                }
            }
        } catch (Exception e) {
            Logger.logFailure(LOG_TAG, e.getMessage());
        }

        // When callbacks are enabled, a new LoggedEventListener is handed to pareOp on every
        // connect, not only the first.
        if (ConfigCache.isCallbackEnabled()) {
            pareOp.setStringCallback(new LoggedEventListener());
        }

    }

    /**
     * Refreshes the enabled state; with requireRecent the stored time must also be within one day.
     */
    static boolean isSdkEnabled(boolean requireRecent) {
        // Enabled means the ConfigCache flag is true and the app token is non-empty; the result is
        // also saved in sdkEnabled.
        sdkEnabled = ConfigCache.getBoolean(SDK_ENABLED_KEY, false) && !TextUtils.isEmpty(appToken);
        long storedTime = pareOp.getStoredTimestamp();
        if (requireRecent) {
            // With requireRecent, the stored timestamp must be at most 86,400,000 ms old; a stored
            // time of 0 gives a huge difference and returns false.
            return sdkEnabled && System.currentTimeMillis() - storedTime <= ONE_DAY_MILLIS;
        }
        return sdkEnabled;
    }


    private static void fetchAttribution(final TenjinSDK sdk, final Activity activity) {
        Logger.logDebug(LOG_TAG, StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{}));
        try {
            // Give up when a required class is not on the classpath
            try {
                // A missing class ends the fetch before any reconnect is scheduled, so the retry
                // loop never starts in that case.
                Class.forName(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79));
            } catch (ClassNotFoundException e) {
                Logger.logWarn(LOG_TAG, StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{}));
                return;
            }
            if (sdk == null) {
                Logger.logWarn(LOG_TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}));
                return;
            }

            // Measured before posting the reconnect, against the time of the last successful
            // callback.
            long timeSinceLastAttribution = System.currentTimeMillis() - lastAttributionTime;

            // A reconnect is posted on every fetch, including the throttled ones below, so
            // connectSdk runs again about every 5 seconds until attributionSent turns true or the
            // activity pauses.
            reconnectHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71), StringDecoder.decodeWithByte(new byte[]{}, (byte) 71, new byte[]{}));
                    connectSdk(activity);
                }
            }, MIN_ATTRIBUTION_DELAY_MS);

            // Throttle: if a success arrived less than 5000 ms ago, for example 3000 ms, no new
            // request is made and only the reconnect stays queued.
            if (timeSinceLastAttribution < MIN_ATTRIBUTION_DELAY_MS) {
                Logger.logInfo(LOG_TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79));
                return;
            }

            sdk.getAttributionInfo(new AttributionInfoCallback() {
                @Override
                public void onSuccess(Map<String, String> attributionInfo) {
                    try {
                        // Set first so even a null result counts for the 5-second throttle.
                        lastAttributionTime = System.currentTimeMillis();
                        if (attributionInfo == null) {
                            Logger.logFailure(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71), StringDecoder.decodeWithByte(new byte[]{}, (byte) 71, new byte[]{}));
                            return;
                        }

                        Logger.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71), StringDecoder.decodeWithByte(new byte[]{}, (byte) 71, new byte[]{}) + attributionInfo.toString());

                        String storedValue = ConfigFacade.getString(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71), "");
                        // A previously stored value wins: it is reported as a user property and
                        // attributionSent is set, skipping the map processing and splash messages
                        // below.
                        if (!TextUtils.isEmpty(storedValue)) {
                            Logger.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71), StringDecoder.decodeWithByte(new byte[]{}, (byte) 71, new byte[]{}) + storedValue);

                            StatsReporter.getInstance().setUserProperty(StringDecoder.decodeWithRandom((byte) 71, new byte[]{}, new byte[]{}), storedValue);
                            attributionSent = true;
                            return;
                        }

                        // Every entry with a non-empty key and value is stored under a fixed
                        // prefix plus its key; entries with an empty side are skipped.
                        for (Map.Entry<String, String> entry : attributionInfo.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();

                            Logger.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71) + key);
                            Logger.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71), StringDecoder.decodeWithByte(new byte[]{}, (byte) 71, new byte[]{}) + value);

                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                ConfigFacade.equalsValue(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71) + key, value);
                            }
                        }

                        // Each of the next three blocks copies one specific attribution entry into
                        // its own ConfigFacade key, with its own catch so one failure does not
                        // stop the others.
                        if (attributionInfo.containsKey(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71))) {
                            try {
                                String attributionValue = attributionInfo.get(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71));
                                ConfigFacade.equalsValue(StringDecoder.decodeWithByte(new byte[]{}, (byte) 71, new byte[]{}), attributionValue);
                            } catch (Exception e) {
                                Logger.logFailure(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71), e.getMessage());
                            }
                        }
                        if (attributionInfo.containsKey(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71))) {
                            try {
                                String attributionValue = attributionInfo.get(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71));
                                ConfigFacade.equalsValue(StringDecoder.decodeWithRandom((byte) 71, new byte[]{}, new byte[]{}), attributionValue);
                            } catch (Exception e) {
                                Logger.logFailure(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71), e.getMessage());
                            }
                        }
                        if (attributionInfo.containsKey(StringDecoder.decodeWithRandom((byte) 71, new byte[]{}, new byte[]{}))) {
                            try {
                                String attributionValue = attributionInfo.get(StringDecoder.decodeWithRandom((byte) 71, new byte[]{}, new byte[]{}));
                                ConfigFacade.equalsValue(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71), attributionValue);
                            } catch (Exception e) {
                                Logger.logFailure(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71), e.getMessage());
                            }
                        }
                        if (attributionInfo.containsKey(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71))) {
                            try {
                                // Set before any work so the fallback at 318 is skipped even if
                                // the code below throws.
                                attributionHandled = true; // Mark as handled

                                String mappedValue = attributionInfo.get(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71));
                                // The value is compared case-insensitively against four strings;
                                // any match is replaced by a single fixed value before it is
                                // stored.
                                if (StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71).equalsIgnoreCase(mappedValue)
                                        || StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71).equalsIgnoreCase(mappedValue)
                                        || StringDecoder.decodeWithByte(new byte[]{}, (byte) 71, new byte[]{}).equalsIgnoreCase(mappedValue)
                                        || StringDecoder.decodeWithRandom((byte) 71, new byte[]{}, new byte[]{}).equalsIgnoreCase(mappedValue)) {
                                    mappedValue = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71);
                                }

                                ConfigFacade.equalsValue(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71), mappedValue);
                                // An empty or null mapped value leaves attributionSent false, so
                                // the reconnect loop keeps fetching.
                                if (!TextUtils.isEmpty(mappedValue)) attributionSent = true;

                                SplashOverlayManager.postMessage(StringDecoder.decodeWithByte(new byte[]{}, (byte) 71, new byte[]{}));

                                // The flush and user property update are posted to the main thread
                                // rather than run on the callback's thread.
                                Handler handler = new Handler(Looper.getMainLooper());
                                // Copied into a final local because the anonymous Runnable cannot
                                // capture the reassigned mappedValue.
                                final String finalMappedValue = mappedValue;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        StatsReporter.getInstance().flush();
                                        StatsReporter.getInstance().setUserProperty(StringDecoder.decodeWithRandom((byte) -2, new byte[]{}, new byte[]{}), finalMappedValue);
                                    }
                                });
                            } catch (Exception e) {
                                Logger.logFailure(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71), e.getMessage());
                            }
                        }
                        // Fallback when the mapping key was absent: a splash message is still
                        // posted once, without setting attributionSent.
                        if (!attributionHandled) {
                            attributionHandled = true;
                            SplashOverlayManager.postMessage(StringDecoder.decodeWithByte(new byte[]{}, (byte) 71, new byte[]{}));
                        }
                    } catch (Exception e) {
                        Logger.logFailure(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 71), e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            Logger.logFailure(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Removing every callback and message stops the reconnect loop; the next resume restarts it
     * through connectSdk.
     */
    public static void onActivityPaused(Activity activity) {
        // the reconnect starts again on resume
        reconnectHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends nothing when ConfigCache tracking is off or no SDK instance can be made; otherwise
     * sends the name unchanged.
     */
    public static void trackCustomEvent(String eventName) {
        Logger.logDebug(LOG_TAG, StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{}) + eventName);
        if (!ConfigCache.isTrackingEnabled()) {
            return;
        }
        TenjinSDK sdk = getTenjinSdk();
        if (sdk != null) {
            sdk.eventWithName(eventName);
        }
    }

    /**
     * Same gate and send as trackCustomEvent, without the debug log line.
     */
    public static void trackSimpleEvent(String eventName) {
        if (!ConfigCache.isTrackingEnabled()) {
            return;
        }
        TenjinSDK sdk = getTenjinSdk();
        if (sdk != null) {
            sdk.eventWithName(eventName);
        }
    }

    // The session tick (IntegerTriggerForwarder) counts the launch and sends the launch events
    static void flushPendingEvents() {
        // Launch counting runs only from this call, so the count grows once per call, not per
        // resume.
        trackLaunchEvents();
    }

    public static void onApplicationInit(Activity activity, Application application, boolean consent) {
    }

    public static void initTenjin(Application application, boolean consent) {
        // Token and enabled flag come from pareOp storage; this must run before the first
        // getTenjinSdk call so the SDK is built with the token.
        appToken = pareOp.getStoredValue(StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}));
        sdkEnabled = Boolean.parseBoolean(pareOp.getStoredValue(SDK_ENABLED_KEY));

        Logger.logDebug(LOG_TAG, StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{}));
        // Registers one listener for each of ten UserIdentityProvider channels, all under keys
        // built the same way.
        UserIdentityProvider.addSyncListener(StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}), new AdImpressionHandler(application));
        UserIdentityProvider.addLabelListener(StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}), new EnabledEventSender());
        UserIdentityProvider.addNameListener(StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}), new DisabledEventSender());
        UserIdentityProvider.addStatusListener(StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}), new ErrorListener());
        UserIdentityProvider.addTickListener(StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}), new IntegerTriggerForwarder());
        UserIdentityProvider.addTitleListener(StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}), new LoggedEventSender());
        UserIdentityProvider.addPaymentListener(StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}), new ObjectForwarder());
        UserIdentityProvider.addTextListener(StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}), new StringEventForwarder());
        UserIdentityProvider.addLogListener(StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}), new StringLogForwarder());
        UserIdentityProvider.addAlphaListener(StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}), new PlainStringForwarder());
    }

    public static void trackTransaction(PaymentEvent event) {
        // Purchases are forwarded only when the stored TRANSACTION_KEY value matches the expected
        // string; otherwise an info message is logged and nothing is sent.
        if (!StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79).equals(pareOp.getStoredValue(TRANSACTION_KEY))) {
            Logger.logInfoMessage(StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}));
            return;
        }
        Logger.logFailureMessage(StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}));
        TenjinSDK sdk = getTenjinSdk();
        if (sdk != null) {
            // Always reports a quantity of 1 with the event's order id, transaction id, amount,
            // sku and currency.
            sdk.transaction(event.orderId, event.transactionId, 1, event.amount, event.sku, event.currency);
        }
    }

    public static void initFirebase(final Context context) {
        // Creates the Firebase Analytics instance once and keeps it for the process.
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
    }

    static void trackEvent(String eventName) {
        Logger.logDebug(LOG_TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79) + eventName);

        // Only event names listed in pareOp.getMessageList() reach the SDK; any other name is
        // logged and dropped.
        if (!pareOp.getMessageList().contains(eventName)) {
            Logger.logDebug(LOG_TAG, StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{}) + eventName);
            return;
        }

        Logger.logDebug(LOG_TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79));
        TenjinSDK sdk = getTenjinSdk();
        if (sdk != null) {
            sdk.eventWithName(eventName);
        }
    }

    private static void trackSessionDay(final Activity activity) {
        try {
            // A missing last-session time reads as 0 and the day counter as 1, which is the state
            // of a first run.
            long lastInstall = ConfigFacade.getLong(LAST_SESSION_KEY, 0L);
            int userDays = ConfigFacade.getInt(SESSION_COUNT_KEY, 1);

            // Once 2 is stored as the day count, every later call returns here, so the second-day
            // event is sent at most once.
            if (userDays >= 2) {
                Logger.logFailure(LOG_TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79));
                return;
            }

            long now = System.currentTimeMillis();

            // On the first run the current time is stored as the reference point, so the one-day
            // check below passes at once.
            if (lastInstall == 0L) {
                ConfigFacade.hasLong(LAST_SESSION_KEY, now);
                lastInstall = now;
            }

            // When pareOp.isWithinOneDay reports true, a ConfigFacade boolean is copied into
            // DAY_EVENT_KEY and the method returns without changing the counter.
            if (pareOp.isWithinOneDay(now, lastInstall)) {
                Logger.logFailure(LOG_TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}));
                ConfigFacade.hasBoolean(DAY_EVENT_KEY, ConfigFacade.getBooleanOrDefault(StringDecoder.decodeWithRandom((byte) -79, new byte[]{}, new byte[]{}), false));
                return;
            }
            Logger.logFailure(LOG_TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}));
            // Reached from the stored count of 1, so sessionCount is always 2 here.
            int sessionCount = userDays + 1;
            if (sessionCount == 2) {
                // The DAY_EVENT_KEY flag copied on earlier same-day calls decides, together with
                // the SECOND_DAY_FLAG_KEY stored value, whether the second-day event is sent.
                boolean isReinstall = ConfigFacade.getBooleanOrDefault(DAY_EVENT_KEY, false);
                if (isReinstall && StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79).equals(pareOp.getStoredValue(SECOND_DAY_FLAG_KEY))) {
                    Logger.logFailure(LOG_TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) -79, new byte[]{}));
                    TenjinSDK sdk = getTenjinSdk();
                    if (sdk != null) {
                        sdk.eventWithName(SECOND_DAY_EVENT);
                    }
                    Logger.logDebug(LOG_TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -79));
                }
            }

            // Storing 2 with the current time ends further checks; an exception before this leaves
            // the count at 1, so the check repeats on the next resume.
            ConfigFacade.hasInt(SESSION_COUNT_KEY, sessionCount);
            ConfigFacade.hasLong(LAST_SESSION_KEY, now);
        } catch (Exception e) {
            Logger.logFailure(LOG_TAG, e.getMessage());
        }
    }

}
