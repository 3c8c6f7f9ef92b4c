/*
 * Forwards the app's analytics events to the GameAnalytics SDK through one eagerly created
 * instance that registers itself with TrackerRegistry. onActivityResumed reads a key and secret
 * from LaunchTracker settings and, when both are present, sets the initialized flag, configures
 * the build string and initializes the SDK. Each event callback except onEvent, which only logs,
 * goes through shouldTrack. shouldTrack blocks everything before that flag is set, and blocks any
 * key that SessionManager reports as remote-allowed. onResult joins a sanitized key with a
 * truncated, sanitized value, and sanitizeName swaps characters outside an allowed set for
 * underscores.
 */
package garbeMex.cursConsoleData.firOv.analytics;

import android.app.Activity;
import android.text.TextUtils;

import garbeMex.cursConsoleData.ads.bracketOperand.SessionManager;
import garbeMex.cursConsoleData.deviceInfo.LaunchTracker;
import garbeMex.natHand.crypto.AdLogger;

import com.gameanalytics.sdk.GameAnalytics;

import crypto.StringDecoder;

public class GameAnalyticsTracker extends ActivityEventListener {

  private static final String TAG = StringDecoder.decodeKeyFirst((byte) 41, new byte[] {}, new byte[] {});

  public static final String KEY_PREFIX = StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 41, new byte[] {});
  public static final String KEY_SUFFIX = StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 41, new byte[] {});
  public static final String KEY_BUILD = StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 41, new byte[] {});
  public static final String KEY_KIND = StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 41);
  public static final String KEY_ID = StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 41);
  public static final String KEY_VERSION = StringDecoder.decodeKeyFirst((byte) 41, new byte[] {}, new byte[] {});
  public static final String KEY_SECTION = StringDecoder.decodeKeyFirst((byte) 41, new byte[] {}, new byte[] {});
  public static final String KEY_NAME = StringDecoder.decodeKeyFirst((byte) 41, new byte[] {}, new byte[] {});
  public static final String KEY_CHANNEL = StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 41);

  /**
   * The instance is built when the class loads, so the constructor's registration with
   * TrackerRegistry runs before any getInstance caller receives it.
   */
  private static final GameAnalyticsTracker INSTANCE = new GameAnalyticsTracker();

  /**
   * Only onActivityResumed sets this, and nothing clears it; while it is false, shouldTrack
   * rejects every key.
   */
  private boolean initialized = false;

  private GameAnalyticsTracker() {
    // Register the instance with TrackerRegistry
    TrackerRegistry.register(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 41, new byte[] {}), this);
  }

  public static GameAnalyticsTracker getInstance() {
    return INSTANCE;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    AdLogger.logWarning(TAG, StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 41, new byte[] {}));
    try {
      // Both settings must be non-empty; if either is null or empty, nothing is configured and the
      // flag keeps its previous value.
      String key = LaunchTracker.readSetting(StringDecoder.decodeKeyFirst((byte) 41, new byte[] {}, new byte[] {}));
      String secret = LaunchTracker.readSetting(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 41, new byte[] {}));
      if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(secret)) {
        initialized = true;
        String build = LaunchTracker.readSetting(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 41, new byte[] {}));
        int revision = LaunchTracker.getRankValue();
        // The revision is appended only when positive, so a rank of 0 or below leaves the build
        // setting unchanged; revision 3 gives the build, a separator, then 3.
        if (revision > 0) {
          build = build + StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 41) + revision;
        }

        // The SDK build is the package's versionName, a separator, then the build string;
        // getPackageInfo can throw when the package is not found, which ends in the catch below.
        GameAnalytics.configureBuild(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName + StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 41) + build);
        GameAnalytics.initialize(activity, key, secret);
        AdLogger.logInfo(TAG, StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 41, new byte[] {}) + key);
        AdLogger.logInfo(TAG, StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 41));
      }
    } catch (Exception err) {
      // Any Exception, including one from the SDK calls, is only logged by its message and not
      // rethrown.
      AdLogger.logInfo(TAG, err.getMessage());
    }
  }

  /**
   * Null or empty input returns an empty string; otherwise the result keeps the same length, with
   * each character outside the allowed set turned into '_'. The loop scans rawName but replaces
   * every occurrence in the copy, so a bad character that appears three times is logged three
   * times and fully replaced on the first pass.
   */
  public static String sanitizeName(String rawName) {
    if (TextUtils.isEmpty(rawName)) {
      AdLogger.logError(TAG, StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 41));
      return "";
    }

    String allowedChars = StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 41);

    String cleaned = rawName;
    for (int i = 0; i < rawName.length(); i++) {
      String currentChar = String.valueOf(rawName.charAt(i));
      if (!allowedChars.contains(currentChar)) {
        AdLogger.logWarning(TAG, StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 41) + currentChar);
        cleaned = cleaned.replace(rawName.charAt(i), '_');
      }
    }
    AdLogger.logWarning(TAG, StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 41) + cleaned);
    return cleaned;
  }

  /**
   * Returns true only after initialization and only when SessionManager.isRemoteAllowed returns
   * false for the key, so remote-allowed keys are skipped.
   */
  public boolean shouldTrack(String key) {
    if (!initialized) {
      return false;
    }

    return !SessionManager.isRemoteAllowed(key);
  }

  @Override
  public void onDurationEvent(String key, long value) {
    AdLogger.logWarning(TAG, StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 41, new byte[] {}));
    if (shouldTrack(key)) {
      // The duration is appended to the key as text after a separator, not sent as the numeric
      // event value.
      GameAnalytics.addDesignEvent(key + StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 41, new byte[] {}) + value);
    }
  }

  @Override
  public void onEvent(String key) {
    // Only logs; no event reaches the SDK, whatever shouldTrack would say.
    AdLogger.logWarning(TAG, StringDecoder.decodeKeyFirst((byte) 41, new byte[] {}, new byte[] {}));
  }

  @Override
  public void onPair(String key, String value) {
    AdLogger.logWarning(TAG, StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 41));
    if (shouldTrack(key)) {
      // The value argument is dropped, and the key alone becomes the design event.
      GameAnalytics.addDesignEvent(key);
    }
  }

  @Override
  public void onKeyValue(String key, String value) {
    AdLogger.logWarning(TAG, StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 41, new byte[] {}));
    if (shouldTrack(key)) {
      // As in onPair, the value is ignored.
      GameAnalytics.addDesignEvent(key);
    }
  }

  @Override
  public void onStatusCode(String key, int value) {
    AdLogger.logWarning(TAG, StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 41, new byte[] {}));
    if (shouldTrack(key)) {
      // Unlike the string callbacks, this one sends the integer as the event's numeric value.
      GameAnalytics.addDesignEvent(key, value);
    }
  }

  @Override
  public void onResult(String key0, String value) {
    AdLogger.logWarning(TAG, StringDecoder.decodeKeyFirst((byte) 41, new byte[] {}, new byte[] {}));
    if (!shouldTrack(key0)) {
      return;
    }

    String keyName = value;

    // Truncate long key names
    if (!TextUtils.isEmpty(keyName) && keyName.length() > 32) {
      // Values longer than 32 characters are cut to their first 31, so a 40-character value
      // becomes 31 characters, while one of exactly 32 is kept whole.
      keyName = keyName.substring(0, 31);
    }

    // Sanitize names to ensure compatibility
    keyName = sanitizeName(keyName);

    AdLogger.logWarning(TAG, StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 41) + keyName);

    // A null or empty key0 becomes an empty string here, so with a non-empty value the event name
    // starts with the separator.
    key0 = sanitizeName(key0);

    String gaKey = key0;
    // When the value sanitized to empty, the event name is just the sanitized key.
    if (!TextUtils.isEmpty(keyName)) {
      gaKey = key0 + StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 41) + keyName;
    }

    // Track the design event
    GameAnalytics.addDesignEvent(gaKey);

    // Log the complete event key
    String eventKey = StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 41);
    // Rebuilds the same combined name for the log line, behind a fixed prefix.
    if (!TextUtils.isEmpty(keyName)) {
      eventKey += key0 + StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 41) + keyName;
    } else {
      eventKey += key0;
    }

    AdLogger.logInfo(TAG, eventKey);
  }
}
