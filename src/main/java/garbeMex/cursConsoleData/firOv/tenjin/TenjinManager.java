/*
 * Wraps the Tenjin attribution SDK behind static helpers that the app calls on startup, resume and
 * purchases. initSdk reads the app token and consent from package config and registers listeners
 * on EventBus, and getSdk lazily builds and caches one TenjinSDK from the current activity.
 * onAppResume connects the SDK, may request attribution once per process, and then runs a
 * day-based retention check. trackLaunchCount and checkDailyRetention keep counters in
 * RemoteConfig so that each of their events is sent at most at one point in the app's life, and
 * the remaining tracking methods forward events or purchases only when a config gate allows.
 */
package garbeMex.cursConsoleData.firOv.tenjin;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.cursConsoleData.firOv.procPersistence.supExpEqua;
import garbeMex.cursConsoleData.firOv.config.AdConfig;
import garbeMex.natHand.preferences.store.RemoteConfig;
import garbeMex.natHand.crypto.AdLogger;

import com.tenjin.android.TenjinSDK;

import crypto.StringDecoder;

import renveRex.feaInitialize.softClie.bitSeGl;

public class TenjinManager {
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000; isSdkEnabled compares the time since the last
     * session against it.
     */
    public static final long ONE_DAY_MILLIS = 86400000;
    /**
     * These keys and event names are decoded once when the class loads, so every method sees the
     * same values.
     */
    public static final String INSTALLED_FLAG_KEY = StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{});
    public static final String CHANNEL_KEY = StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{});
    public static final String ORIGIN_KEY = StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{});
    public static final String SESSION_ID_KEY = StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I');
    public static final String PRIMARY_KEY = StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{});
    public static final String CONNECT_EVENT = StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I');
    public static final String REGISTER_EVENT = StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{});
    public static final String FIRST_RUN_EVENT = StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{});
    public static final String DAILY_EVENT = StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{});
    public static final String LAUNCH_COUNT_KEY = StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{});
    public static final String ATTRIBUTION_KEY = StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{});
    public static final String SUBVERSION_KEY = StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I');
    public static final String TRANSACTION_EVENT = StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{});
    public static final String ENABLED_KEY = StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{});
    public static final String FIRST_LAUNCH_KEY = StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I');
    public static final String RETENTION_DAY_KEY = StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{});
    public static final String RETENTION_COUNT_KEY = StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I');
    public static final String CONSENT_KEY = StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I');
    private static final String LOG_TAG =
            StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I');
    private static final int MILLIS_PER_SECOND = 1000;
    /**
     * Set when connectSdk first asks for attribution and never reset here, so it limits that
     * request to one per process.
     */
    private static long connectStartMillis = 0;

    private static boolean enabled = false;
    public static String appToken = "";
    public static TenjinSDK sdkInstance = null;
    /**
     * Package-visible state shared with the other classes of this package.
     */
    static boolean initialized = false;
    /**
     * Used both as the delay before ActivityRunnable runs and as the minimum gap between
     * attribution requests.
     */
    private static long ATTRIBUTION_DELAY_MILLIS = 5 * 1000;
    static long lastAttributionMillis = 0;

    /**
     * Returns the cached instance if there is one; otherwise it needs a current activity and
     * returns null without one, so every caller null-checks the result. The instance is stored
     * before it is configured, so if configuration throws, this call returns null but the next
     * call returns the cached, partly configured instance.
     */
    static TenjinSDK getSdk() {
        if (sdkInstance != null) {
            return sdkInstance;
        }
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity == null) {
            return null;
        }
        try {
            sdkInstance = TenjinSDK.getInstance(activity, appToken);
            sdkInstance.appendAppSubversion(pareOp.getRankValue());
            sdkInstance.setAppStore(TenjinSDK.AppStoreType.googleplay);
            sdkInstance.setCustomerUserId(supExpEqua.rawOperation());
            // Publishes the SDK's installation id and customer user id to EventBus listeners right
            // after the instance is set up.
            EventBus.setLastRecord(StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{}),
                    sdkInstance.getAnalyticsInstallationId(), sdkInstance.getCustomerUserId());
            return sdkInstance;
        } catch (Exception e) {
            AdLogger.logDebug(LOG_TAG, e.getMessage());
        }
        return null;
    }

    /**
     * The counter starts at 1 and rises by one per call until it passes 3. Trace: calls one and
     * two store 2 and 3, call three sends the conditional events and stores 4, and from call four
     * on the method returns early without writing, so those events fire at most once.
     */
    public static void trackLaunchCount() {
        try {
            String key = LAUNCH_COUNT_KEY;
            int count = RemoteConfig.getInt(key, 1);
            AdLogger.logDebug(LOG_TAG, StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I') + count);
            // Returns before the increment, so the stored value stays at 4 rather than growing
            // without bound.
            if (count > 3) {
                AdLogger.logDebug(LOG_TAG, StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{}));
                return;
            }
            if (count == 3) {
                AdLogger.logDebug(LOG_TAG, StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{}));
                String expectedChannel = StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I');
                // The first-run event is sent only when the package config value for CHANNEL_KEY
                // equals the expected channel string.
                if (expectedChannel.equals(pareOp.fonPackageRank(CHANNEL_KEY))) {
                    TenjinSDK sdk = getSdk();
                    if (sdk != null) {
                        sdk.eventWithName(FIRST_RUN_EVENT);
                    }
                    AdLogger.logDebug(LOG_TAG, StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I'));
                }
                // The second event also needs a recent install and a true remote boolean, and it
                // is independent of the channel check above.
                if (pareOp.isRecentInstall()) {
                    AdLogger.logDebug(LOG_TAG, StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{}) + RemoteConfig.getBoolean(StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{}), false));
                    if (RemoteConfig.getBoolean(StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{}), false)) {
                        String expectedOrigin = StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I');
                        if (expectedOrigin.equals(pareOp.fonPackageRank(ORIGIN_KEY))) {
                            TenjinSDK sdk = getSdk();
                            if (sdk != null) {
                                sdk.eventWithName(DAILY_EVENT);
                            }
                            AdLogger.logDebug(LOG_TAG, StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            // Runs for counts 1 to 3 and also after the count-3 branch, which is what moves the
            // counter past 3.
            RemoteConfig.checkInt(key, count + 1);
        } catch (Exception e) {
            AdLogger.logDebug(LOG_TAG, e.getMessage());
        }
    }

    public static void onSdkInit(Activity activity, Application application, boolean enableFlag) {
    }

    public static void onActivityResumed(Activity activity) {
    }

    public static void initSdk(Application application, boolean enableFlag) {
        // The token read here is what isSdkEnabled checks for emptiness and what getSdk passes to
        // TenjinSDK.getInstance.
        appToken = pareOp.fonPackageRank(StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{}));
        enabled = Boolean.parseBoolean(pareOp.fonPackageRank(CONSENT_KEY));
        // Each listener is registered under its own decoded name, so it can be called repeatedly
        // without any listener running twice; repeated calls just add more registrations.
        EventBus.addRecordListener(StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{}), new AdImpressionConsumer());
        EventBus.addMessageListener(StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{}), new TenjinEventConsumer2());
        EventBus.addUrlListener(StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{}), new ConditionalEventConsumer());
        EventBus.addIndexListener(StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{}), new ReinitConsumer());
        EventBus.addStatusListener(StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{}), new TriggerConsumer());
        EventBus.addTagListener(StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{}), new TenjinEventConsumer());
        EventBus.addEntryListener(StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{}), new DataConsumer());
        EventBus.addLabelListener(StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{}), new StringForwarder());
        EventBus.addSessionListener(StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{}), new MessageConsumer());
    }

    /**
     * Forwards a purchase only when the PRIMARY_KEY config value equals the expected string,
     * otherwise it logs and returns; the quantity is always sent as 1.
     */
    public static void trackTransaction(PaymentInfo paymentInfo) {

        if (!StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I').equals(pareOp.fonPackageRank(PRIMARY_KEY))) {
            AdLogger.logInfo(StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I'));
            return;
        }
        AdLogger.logDebug(StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I'));
        TenjinSDK sdk = getSdk();
        if (sdk != null) {
            sdk.transaction(paymentInfo.orderId, paymentInfo.receipt, 1, paymentInfo.price, paymentInfo.productId, paymentInfo.currency);
        }
    }

    /**
     * The count starts at 1 and ends at 2, after which the method returns at once. The first call
     * records the launch time. While pareOp.isWithinOneDay holds for that time, the method only
     * copies a remote boolean into RETENTION_DAY_KEY. The window is measured from the first
     * recorded launch, because that path returns before the timestamp is updated.
     */
    private static void checkDailyRetention(Activity activity) {
        try {
            String launchKey = FIRST_LAUNCH_KEY;
            Long lastLaunch = RemoteConfig.getLong(launchKey, 0L);
            String countKey = RETENTION_COUNT_KEY;
            int count = RemoteConfig.getInt(countKey, 1);
            if (count >= 2) {
                AdLogger.logDebug(LOG_TAG, StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I'));
                return;
            }
            Long now = System.currentTimeMillis();
            if (lastLaunch == 0) {
                RemoteConfig.checkLong(launchKey, now);
                lastLaunch = now;
            }
            // A zero stored time has just been replaced by now, so on the very first call this
            // check compares now with itself.
            if (pareOp.isWithinOneDay(now, lastLaunch)) {
                AdLogger.logDebug(LOG_TAG, StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{}));
                RemoteConfig.checkBoolean(RETENTION_DAY_KEY, RemoteConfig.getBoolean(StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{}), false));
                return;
            }
            AdLogger.logDebug(LOG_TAG, StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{}));
            int next = count + 1;
            // next is always 2 here, because counts of 2 or more returned above; the block
            // therefore runs once, on the first call outside the one-day window.
            if (next == 2) {
                boolean retentionFlag = RemoteConfig.getBoolean(RETENTION_DAY_KEY, false);
                if (retentionFlag) {
                    // REGISTER_EVENT also needs the config value for INSTALLED_FLAG_KEY to match;
                    // if it doesn't match, the count still moves to 2, so the event is never
                    // retried.
                    boolean flag = StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I').equals(pareOp.fonPackageRank(INSTALLED_FLAG_KEY));
                    if (flag) {
                        AdLogger.logDebug(LOG_TAG, StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{}));
                        TenjinSDK sdk = getSdk();
                        if (sdk != null) {
                            sdk.eventWithName(REGISTER_EVENT);
                        }
                        AdLogger.logWarning(LOG_TAG, StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{}));
                    }
                }
            }
            RemoteConfig.checkInt(countKey, next);
            RemoteConfig.checkLong(launchKey, now);
        } catch (Exception e) {
            AdLogger.logDebug(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Connects before the retention check, so getSdk has normally cached the instance by the time
     * checkDailyRetention needs it.
     */
    public static void onAppResume(Activity activity) {
        connectSdk(activity);
        checkDailyRetention(activity);
    }

    public static void connectSdk(Activity activity) {
        try {
            TenjinSDK sdk = getSdk();
            if (sdk != null) {
                sdk.connect();
                String savedAttr = RemoteConfig.getString(StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{}), "");
                AdLogger.logWarning(LOG_TAG, StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I') + savedAttr);
                // Attribution is requested only while no saved value exists and only once per
                // process, because the timestamp is set before the request.
                if (TextUtils.isEmpty(savedAttr) && connectStartMillis == 0) {
                    connectStartMillis = System.currentTimeMillis();
                    requestAttribution(sdk, activity);
                }
            }
        } catch (Exception e) {
            AdLogger.logDebug(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Recomputes the shared enabled flag on every call from consent in AdConfig and a non-empty
     * token. With sendEvent set, it also requires the last session to be no more than 86,400,000
     * ms ago; for example, a session 25 hours old gives false.
     */
    static boolean isSdkEnabled(boolean sendEvent) {
        enabled = AdConfig.getBoolean(CONSENT_KEY, false) && !TextUtils.isEmpty(appToken);
        long lastSession = pareOp.getLastSessionTime();
        if (sendEvent) {
            return enabled && System.currentTimeMillis() - lastSession <= TenjinManager.ONE_DAY_MILLIS;
        }
        return enabled;
    }

    /**
     * Requests install attribution from the SDK.
     */
    private static void requestAttribution(TenjinSDK sdk, Activity activity) {
        AdLogger.logWarning(LOG_TAG, StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{}));
        try {
            try {
                // Stops with an error log if the named class can't be loaded at runtime.
                Class.forName(StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I'));
            } catch (ClassNotFoundException e) {
                AdLogger.logError(LOG_TAG, StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) 'I'));
                return;
            }
            if (sdk == null) {
                AdLogger.logError(LOG_TAG, StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{}));
                return;
            }
            long lastAttrDuration = System.currentTimeMillis() - lastAttributionMillis;
            // Scheduled before the throttle check, so ActivityRunnable runs 5000 ms later even
            // when the attribution call below is skipped. new Handler() binds to the calling
            // thread's Looper and throws on a thread without one, which the outer catch only logs.
            new Handler().postDelayed(new ActivityRunnable(activity), ATTRIBUTION_DELAY_MILLIS);
            // Skips the call when the last attribution time recorded in lastAttributionMillis is
            // under 5000 ms old; for example, a gap of 3000 ms returns here.
            if (lastAttrDuration < ATTRIBUTION_DELAY_MILLIS) {
                AdLogger.logInfo(LOG_TAG, StringDecoder.decodeMiddle(new byte[]{}, (byte) 'I', new byte[]{}));
                return;
            }
            // Get attribution data
            sdk.getAttributionInfo(new AttributionCallback());
        } catch (Exception e) {
            AdLogger.logDebug(LOG_TAG, e.getMessage());
        }
    }

    public static void onActivityStopped(Activity activity) {
    }

    /**
     * Logs the name in every case, but sends the event only when AdConfig.isFlagEpsilon4 is true
     * and an SDK instance can be obtained.
     */
    public static void trackEvent(String eventName) {
        AdLogger.logWarning(LOG_TAG, StringDecoder.decodeHead((byte) 'I', new byte[]{}, new byte[]{}) + eventName);
        if (!AdConfig.isFlagEpsilon4()) {
            return;
        }
        TenjinSDK sdk = getSdk();
        if (sdk != null) {
            sdk.eventWithName(eventName);
        }
    }

    /**
     * Same gate and send as trackEvent, without the log line.
     */
    public static void trackEventIfEnabled(String eventName) {
        if (!AdConfig.isFlagEpsilon4()) {
            return;
        }
        TenjinSDK sdk = getSdk();
        if (sdk != null) {
            sdk.eventWithName(eventName);
        }
    }
}
