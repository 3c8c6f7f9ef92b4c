/*
 * Singleton listener that forwards the app's tracking calls to the GameAnalytics SDK as design
 * events. Loading the class creates the one instance, whose constructor registers it with
 * ListenerDispatcher. Nothing is sent until init finds both a key and a secret through
 * DeviceInfo.fonPackageRank. Each track method then passes through isTrackingAllowed, which also
 * drops events that StatsReporter whitelists. trackDesignEvent builds its id from a sanitized
 * event name and an optional value that is trimmed and sanitized.
 */
package garbeMex.cursConsoleData.events.dispatch;

import android.app.Activity;
import android.text.TextUtils;

import crypto.StringDecoder;

import garbeMex.cursConsoleData.deviceInfo.DeviceInfo;
import garbeMex.cursConsoleData.http.bracketOperand.StatsReporter;
import garbeMex.natHand.logging.Logger;

import com.gameanalytics.sdk.GameAnalytics;

public class AnalyticsTracker extends AnalyticsListener {
    private static final String TAG = StringDecoder.decodeWithRandom((byte) 121, new byte[]{}, new byte[]{});
    public static final String KEY_VALUE = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 121);
    public static final String KEY_ERROR = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 121);
    public static final String KEY_DESIGN = StringDecoder.decodeWithRandom((byte) 121, new byte[]{}, new byte[]{});
    public static final String KEY_INIT = StringDecoder.decodeWithByte(new byte[]{}, (byte) 121, new byte[]{});
    public static final String KEY_SEPARATOR = StringDecoder.decodeWithByte(new byte[]{}, (byte) 121, new byte[]{});
    public static final String KEY_COUNT = StringDecoder.decodeWithByte(new byte[]{}, (byte) 121, new byte[]{});
    public static final String KEY_SCREEN = StringDecoder.decodeWithRandom((byte) 121, new byte[]{}, new byte[]{});
    public static final String KEY_PREFIX = StringDecoder.decodeWithByte(new byte[]{}, (byte) 121, new byte[]{});
    public static final String KEY_SUFFIX = StringDecoder.decodeWithByte(new byte[]{}, (byte) 121, new byte[]{});
    /**
     * Created eagerly, so registration with ListenerDispatcher runs exactly once, at class
     * initialization.
     */
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    /**
     * Set only by init, and only when both key and secret are non-empty. It is set before the SDK
     * calls, so it stays true even if configureBuild or initialize throws afterwards.
     */
    private boolean initialized = false;

    private AnalyticsTracker() {
        ListenerDispatcher.register(StringDecoder.decodeWithByte(new byte[]{}, (byte) 121, new byte[]{}), this);
    }

    // Replaces every character that is not in the allowed set with '_'
    public static String sanitizeEventId(String gameAnalyticsId) {
        // Null or empty input logs a warning and returns an empty string, which trackDesignEvent
        // treats as no value.
        if (TextUtils.isEmpty(gameAnalyticsId)) {
            Logger.logWarn(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 121));
            return "";
        }
        String validCharacters = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 121);
        String sanitizedString = gameAnalyticsId;
        for (int i = 0; i < gameAnalyticsId.length(); i++) {
            String currentCharStr = String.valueOf(gameAnalyticsId.charAt(i));
            if (!validCharacters.contains(currentCharStr)) {
                Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte) 121, new byte[]{}, new byte[]{}) + currentCharStr);
                // replace swaps every occurrence of that character in the running result. For
                // example, if '!' is not allowed, "a!b!" becomes "a_b_" at i=1. At i=3 the check
                // still fails and logs again, but there is nothing new to replace.
                sanitizedString = sanitizedString.replace(gameAnalyticsId.charAt(i), '_');
            }
        }
        Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 121) + sanitizedString);
        return sanitizedString;
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Activity activity) {
        Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 121));
        try {
            String key = DeviceInfo.fonPackageRank(StringDecoder.decodeWithByte(new byte[]{}, (byte) 121, new byte[]{}));
            String secret = DeviceInfo.fonPackageRank(StringDecoder.decodeWithRandom((byte) 121, new byte[]{}, new byte[]{}));
            // If either lookup is empty, no SDK call is made, nothing is logged and initialized
            // stays false.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(secret)) {
                this.initialized = true;
                String appVersionName = DeviceInfo.fonPackageRank(StringDecoder.decodeWithRandom((byte) 121, new byte[]{}, new byte[]{}));
                // The count is appended to the build name only when it is positive, so zero or a
                // negative count leaves appVersionName as looked up.
                int appFilesCount = DeviceInfo.getOperationCount();
                if (appFilesCount > 0) {
                    appVersionName = appVersionName + StringDecoder.decodeWithRandom((byte) 121, new byte[]{}, new byte[]{}) + appFilesCount;
                }
                // The build string is the package versionName, a separator and appVersionName, and
                // it is configured before initialize runs. getPackageInfo can throw
                // NameNotFoundException, which the catch below handles.
                GameAnalytics.configureBuild(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName + StringDecoder.decodeWithRandom((byte) 121, new byte[]{}, new byte[]{}) + appVersionName);
                GameAnalytics.initialize(activity, key, secret);
                Logger.logError(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 121) + key);
                Logger.logError(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 121));
            }
        } catch (Exception e) {
            // Any failure here is only logged, so init never propagates an exception to its
            // caller.
            Logger.logError(TAG, e.getMessage());
        }
    }

    public boolean isTrackingAllowed(String event) {
        // Before a successful init, every event is refused.
        if (!this.initialized) {
            return false;
        }
        // A true result from StatsReporter.isWhitelistedStatic suppresses the event.
        return !StatsReporter.isWhitelistedStatic(event);
    }

    @Override
    public void trackValue(String s, long val) {
        Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 121));
        if (isTrackingAllowed(s)) {
            // The value is joined to the name with a separator, so it becomes part of a single
            // event id.
            GameAnalytics.addDesignEvent(s + StringDecoder.decodeWithByte(new byte[]{}, (byte) 121, new byte[]{}) + val);
        }
    }

    @Override
    public void trackScreen(String screen) {
        // Only logs; no screen event reaches the SDK.
        Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) 121, new byte[]{}));
    }

    @Override
    public void trackEvent(String s, String s1) {
        Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) 121, new byte[]{}));
        if (isTrackingAllowed(s)) {
            // The second argument is ignored, and only the name is sent as the id.
            GameAnalytics.addDesignEvent(s);
        }
    }

    @Override
    public void trackError(String s, String s1) {
        Logger.logVerbose(TAG, StringDecoder.decodeWithRandom((byte) 121, new byte[]{}, new byte[]{}));
        if (isTrackingAllowed(s)) {
            // Sent as the same kind of design event as trackEvent, with the second argument
            // ignored.
            GameAnalytics.addDesignEvent(s);
        }
    }

    @Override
    public void trackCount(String s, int val) {
        Logger.logVerbose(TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) 121, new byte[]{}));
        if (isTrackingAllowed(s)) {
            // The count is passed as the design event's numeric value, not appended to the id.
            GameAnalytics.addDesignEvent(s, val);
        }
    }

    @Override
    public void trackDesignEvent(String s, String val) {
        Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 121));
        if (isTrackingAllowed(s)) {
            // Shorten long values before they become part of the event id
            if (!TextUtils.isEmpty(val) && val.length() > 32) {
                // Keeps 31 characters. A 40-character value becomes 31 long, while a value of
                // exactly 32 characters passes through unchanged.
                val = val.substring(0, 31);
            }
            String v = sanitizeEventId(val);
            Logger.logVerbose(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 121) + v);
            String eventId = sanitizeEventId(s);
            String key = eventId;
            // When the value is null, empty or sanitized to empty, the id is just the sanitized
            // name.
            if (!TextUtils.isEmpty(v)) {
                key = eventId + StringDecoder.decodeWithRandom((byte) 121, new byte[]{}, new byte[]{}) + v;
            }
            GameAnalytics.addDesignEvent(key);
            Logger.logError(TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 121) + key);
        }
    }
}
