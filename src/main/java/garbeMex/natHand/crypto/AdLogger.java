/*
 * Sends application log calls to XLog after a one-time setup that picks an upper-cased app name, a
 * random file-name suffix kept in a preference store, and a log directory chosen by API level and
 * storage permission. init builds a file printer through ClientBuilder with size-based rotation
 * and age-based cleanup. It adds a console printer when DeviceUtils.hasValidMarker agrees, and
 * sets the initialized flag only once setup succeeds. Each logging overload checks that flag,
 * prefixes the message with the process id and swallows any exception, so logging never throws
 * into callers. The short-named methods at the end only forward to the main level methods.
 */
package garbeMex.natHand.crypto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import garbeMex.natHand.prefs.SharedPrefHelper;
import garbeMex.natHand.preferences.store.RemoteConfig;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.DefaultFlattener;
import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import garbeMex.lib.logging.handler.file.naming.FileNameSuffix;

import crypto.StringDecoder;

import java.util.Random;

/**
 * Static file/console logger. Calls made before init has completed, and calls
 * that fail, are ignored.
 */
@SuppressLint("SimpleDateFormat")
public class AdLogger {
  /**
   * All behaviour is static, so an instance carries no state.
   */
  protected AdLogger() {}

  private static final boolean DEBUG_ENABLED = false;
  private static boolean enabled = true;

  /**
   * Rotation threshold per log file, 10 × 1024 × 1024 = 10,485,760 bytes, handed to
   * FileSizeBackupStrategy2 together with MAX_FILE_COUNT.
   */
  private static final long MAX_FILE_SIZE = 10L * 1024 * 1024;
  private static final int MAX_FILE_COUNT = 10;

  /**
   * Default name, kept when init receives an empty name and neither decoded comparison in init
   * matches.
   */
  private static String appName = StringDecoder.decode((byte) -33,
      new byte[]{}, new byte[]{});
  /**
   * Random suffix for log file names, read from or written to the preference store in init, so it
   * stays the same across launches while the stored value exists.
   */
  private static String sessionSuffix = "";
  /**
   * Each init attempt adds one; after a failure init calls itself until the count exceeds
   * MAX_RETRY_COUNT, then resets it to 0.
   */
  private static int retryCount = 0;
  private static final int MAX_RETRY_COUNT = 3;
  /**
   * Volatile so logging threads see the value init sets at its end; while it is false every log
   * call returns without writing.
   */
  private static volatile boolean initialized = false;

  /**
   * What hasStoragePermission answers while appContext is null.
   */
  private static boolean storagePermissionFallback = false;

  // Context from the latest init call; also read by hasStoragePermission()
  public static Context appContext = null;

  /**
   * Sets up XLog once; after a success, later calls only replace appContext. appName1 must not be
   * null, because isEmpty is called on it.
   */
  public static void init(Context context, String appName1) {
    // Stored before the initialized check, so even a repeat call replaces the context that
    // hasStoragePermission reads.
    appContext = context;
    Context context1 = context;
    if (initialized) return;
    retryCount++;
    // An empty name keeps the current appName. A non-empty one is upper-cased, so "app" becomes
    // "APP", and that upper-cased value is what the comparisons below and any retry receive.
    if (!appName1.isEmpty()) {
      appName1 = appName1.toUpperCase();
      appName = appName1;
    }
    // Both checks compare the argument and not appName, so if both matched, the second assignment
    // would win.
    if (appName1.equals(StringDecoder.unscramble(new byte[]{},
        new byte[]{}, (byte) -33))) {
      appName = StringDecoder.unmask(new byte[]{}, (byte) -33,
          new byte[]{});
    }
    if (appName1.equals(StringDecoder.unmask(new byte[]{}, (byte) -33,
        new byte[]{}))) {
      appName = StringDecoder.decode((byte) -33, new byte[]{},
          new byte[]{});
    }

    try {
      // Default XLog configuration; where lines go is decided by the printers passed to XLog.init.
      LogConfiguration reporter = new LogConfiguration.Builder().build();

      // The store may be null; then a new suffix is made on every init and is never saved.
      SharedPrefHelper preferenceStore = RemoteConfig.getStore(StringDecoder.decode((byte) -33,
          new byte[]{},
          new byte[]{}));
      String storedSuffix = null;
      if (preferenceStore != null) {
        storedSuffix = preferenceStore.getString(
            StringDecoder.unscramble(new byte[]{}, new byte[]{}, (byte) -33), null);
      }

      // A missing or empty suffix is replaced by one of 3 to 15 characters: nextInt(13) gives 0 to
      // 12, plus 3. For example, a draw of 7 gives a 10-character suffix.
      if (TextUtils.isEmpty(storedSuffix)) {
        Random random = new Random();
        sessionSuffix = randomString(random.nextInt(13) + 3);
        if (preferenceStore != null) {
          preferenceStore.putString(
              StringDecoder.unscramble(new byte[]{}, new byte[]{}, (byte) -33), sessionSuffix);
        }
      } else {
        sessionSuffix = storedSuffix;
      }

      // Reaches hasStoragePermission through getBaseDirectory, which reads appContext; the first
      // step of init has already set it.
      String logDirectory = getLogDirectory(context1);

      int maxfiles = MAX_FILE_COUNT;
      AndroidPrinter consoleLogHandler = new AndroidPrinter(true);
      // ClientBuilder receives the session suffix for file names and the package name. It also
      // gets a backup strategy that rotates at MAX_FILE_SIZE with up to MAX_FILE_COUNT files, a
      // clean strategy for files unmodified for 3 days (3 × 24 × 60 × 60 × 1000 = 259,200,000 ms),
      // and DefaultFlattener for line format.
      FileLogger2 fileLogger2 = new ClientBuilder(logDirectory)
          .setCache(new FileNameSuffix(sessionSuffix))
          .setBaseUrl(context1.getPackageName())
          .setClient(new FileSizeBackupStrategy2(MAX_FILE_SIZE, maxfiles) {
            @Override
            public String getBackupFileName(String fileName, int index) {
              // Backup name is the file name, a decoded separator, then the backup index.
              return fileName + StringDecoder.unscramble(new byte[]{},
                  new byte[]{}, (byte) -38) + index;
            }
          })
          .setCallFactory(new FileLastModifiedCleanStrategy(3 * 24 * 60 * 60 * 1000L))
          .setLogger((Flattener2) new DefaultFlattener())
          .build();

      // The console handler is attached only when DeviceUtils allows it
      if (DeviceUtils.hasValidMarker(context1)) {
        XLog.init(reporter, new Printer[]{consoleLogHandler, fileLogger2});
      } else {
        XLog.init(reporter, new Printer[]{fileLogger2});
      }
    } catch (Exception e) {
      // Retry a limited number of times, then reset the counter and give up
      if (retryCount > MAX_RETRY_COUNT) {
        retryCount = 0;
        return;
      }
      // Retries with the already upper-cased name. Tracing one outside call that keeps failing:
      // attempts run with counts 1, 2, 3 and 4, and at 4 the check above resets the count to 0 and
      // returns, so there are at most four attempts.
      init(context1, appName1);
      return;
    }
    // Reached only after XLog.init succeeds; from here on init returns early and log calls go
    // through.
    initialized = true;
  }

  public static Context getAppContext() {
    return appContext;
  }

  private static String getPidPrefix() {
    return StringDecoder.unmask(new byte[]{}, (byte) -33, new byte[]{})
        + android.os.Process.myPid()
        + StringDecoder.unmask(new byte[]{}, (byte) -33, new byte[]{});
  }

  /**
   * Puts the process id between two copies of a decoded delimiter ahead of the message, so each
   * line carries the id of the process that wrote it.
   */
  private static String prefixMessageWithPid(String message) {
    return StringDecoder.unmask(new byte[]{}, (byte) -33, new byte[]{})
        + android.os.Process.myPid()
        + StringDecoder.unmask(new byte[]{}, (byte) -33, new byte[]{})
        + message;
  }

  /**
   * Same as the one-argument form, with the tag and two spaces placed between the id and the
   * message.
   */
  private static String prefixMessageWithPid(String tag, String message) {
    return StringDecoder.unmask(new byte[]{}, (byte) -33, new byte[]{})
        + android.os.Process.myPid()
        + StringDecoder.unmask(new byte[]{}, (byte) -33, new byte[]{})
        + tag + "  "
        + message;
  }

  private static String getCallerClassName() {
    // Depends on the exact call depth: on Android the trace begins with the runtime's own frame
    // and Thread.getStackTrace, then this method and logError(Throwable). Index 4 is therefore
    // whoever called logError, and a call from any other depth yields the wrong class.
    final int CALL_STACK_INDEX = 4;
    return Thread.currentThread().getStackTrace()[CALL_STACK_INDEX].getClassName();
  }

  /**
   * Falls back to the stored flag when no context has been set.
   */
  public static boolean hasStoragePermission() {
    Context context = appContext;
    if (context != null) {
      // Checks a decoded permission name against the latest context given to init.
      return ContextCompat.checkSelfPermission(
          context, StringDecoder.unmask(new byte[]{}, (byte) -33, new byte[]{}))
          == PackageManager.PERMISSION_GRANTED;
    }
    return storagePermissionFallback;
  }

  public static void setStoragePermissionFallback(boolean fallback) {
    storagePermissionFallback = fallback;
  }

  private static String getBaseDirectory(Context context) {
    String base;
    // Up to API 29 (Q), a granted permission selects the shared external storage root plus a
    // decoded separator and the package name; otherwise the internal files directory is used.
    // Above Q, the app-specific external files directory is used, which needs no storage
    // permission.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
      if (hasStoragePermission()) {
        base = Environment.getExternalStorageDirectory().getPath()
            + StringDecoder.decode((byte) -33, new byte[]{}, new byte[]{})
            + context.getPackageName();
      } else {
        base = context.getFilesDir().getPath();
      }
    } else {
      base = context
          .getExternalFilesDir(null).getAbsolutePath()
          + StringDecoder.decode((byte) -33, new byte[]{}, new byte[]{})
          + context.getPackageName();
    }
    return base;
  }

  public static String getLogDirectory(Context context) {
    String base = getBaseDirectory(context);
    StringBuilder sb = new StringBuilder();
    // Adds a decoded path segment to the base; the builder is new and empty, so its toString adds
    // nothing.
    return base + StringDecoder.decode((byte) -33, new byte[]{},
        new byte[]{}) + sb.toString();
  }

  /**
   * Picks length characters at indexes 0 to 61 of a decoded alphabet, so that alphabet must hold
   * at least 62 characters. A length of 0 or less skips the loop and returns an empty string.
   */
  public static String randomString(int length) {
    String stringBuffer = StringDecoder.unscramble(new byte[]{}, new byte[]{}, (byte) -33);
    Random random = new Random();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < length; i++) {
      int number = random.nextInt(62);
      sb.append(stringBuffer.charAt(number));
    }
    return sb.toString();
  }

  public static void logError(Throwable throwable) {
    try {
      if (!initialized) return;
      // Uses the caller's class name as the XLog tag; a failure while reading the stack is
      // swallowed with everything else.
      XLog.e(getCallerClassName(), throwable);
    } catch (Exception e) {
    }
  }

  public static void logVerbose(String message) {
    try {
      if (!initialized) return;
      // The level methods share one pattern: do nothing before init, prefix with the process id,
      // and swallow any exception from XLog.
      XLog.v(prefixMessageWithPid(message));
    } catch (Exception e) {
    }
  }

  public static void logDebug(String message) {
    try {
      if (!initialized) return;
      XLog.d(prefixMessageWithPid(message));
    } catch (Exception e) {
    }
  }

  public static void logInfo(String message) {
    try {
      if (!initialized) return;
      XLog.i(prefixMessageWithPid(message));
    } catch (Exception e) {
    }
  }

  public static void logWarning(String message) {
    try {
      if (!initialized) return;
      XLog.w(prefixMessageWithPid(message));
    } catch (Exception e) {
    }
  }

  public static void logError(String message) {
    try {
      if (!initialized) return;
      XLog.e(prefixMessageWithPid(message));
    } catch (Exception e) {
    }
  }

  public static void logVerbose(String message, Throwable throwable) {
    try {
      if (!initialized) return;
      // Throwable overloads hand the exception to XLog next to the prefixed message.
      XLog.v(prefixMessageWithPid(message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logDebug(String message, Throwable throwable) {
    try {
      if (!initialized) return;
      XLog.d(prefixMessageWithPid(message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logInfo(String message, Throwable throwable) {
    try {
      if (!initialized) return;
      XLog.i(prefixMessageWithPid(message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logWarning(String message, Throwable throwable) {
    try {
      if (!initialized) return;
      XLog.w(prefixMessageWithPid(message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logError(String message, Throwable throwable) {
    try {
      if (!initialized) return;
      XLog.e(prefixMessageWithPid(message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logVerbose(String tag, String message) {
    try {
      if (!initialized) return;
      // The tag is written into the message text and not passed to XLog as a tag.
      XLog.v(prefixMessageWithPid(tag, message));
    } catch (Exception e) {
    }
  }

  public static void logDebug(String tag, String message) {
    try {
      if (!initialized) return;
      XLog.d(prefixMessageWithPid(tag, message));
    } catch (Exception e) {
    }
  }

  public static void logInfo(String tag, String message) {
    try {
      if (!initialized) return;
      XLog.i(prefixMessageWithPid(tag, message));
    } catch (Exception e) {
    }
  }

  public static void logWarning(String tag, String message) {
    try {
      if (!initialized) return;
      XLog.w(prefixMessageWithPid(tag, message));
    } catch (Exception e) {
    }
  }

  public static void logError(String tag, String message) {
    try {
      if (!initialized) return;
      XLog.e(prefixMessageWithPid(tag, message));
    } catch (Exception e) {
    }
  }

  public static void logDebug(String tag, String message, Throwable throwable) {
    try {
      if (!initialized) return;
      XLog.d(prefixMessageWithPid(tag, message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logVerbose(String tag, String message, Throwable throwable) {
    try {
      if (!initialized) return;
      XLog.v(prefixMessageWithPid(tag, message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logInfo(String tag, String message, Throwable throwable) {
    try {
      if (!initialized) return;
      XLog.i(prefixMessageWithPid(tag, message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logWarning(String tag, String message, Throwable throwable) {
    try {
      if (!initialized) return;
      XLog.w(prefixMessageWithPid(tag, message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logError(String tag, String message, Throwable throwable) {
    try {
      if (!initialized) return;
      XLog.e(prefixMessageWithPid(tag, message), throwable);
    } catch (Exception e) {
    }
  }

  // Other names the callers use for the same levels.
  public static Context getContext() { return getAppContext(); }
  public static boolean isExternalAvailable() { return hasStoragePermission(); }
  public static void debug(String tag, String message) { logDebug(tag, message); }
  public static void info(String tag, String message) { logInfo(tag, message); }
  /**
   * Both log overloads write at info level.
   */
  public static void log(String tag, String message) { logInfo(tag, message); }
  public static void log(String tag, String message, Throwable throwable) { logInfo(tag, message, throwable); }
  public static void logMessage(String message) { logInfo(message); }
  public static void logMessage(String tag, String message) { logInfo(tag, message); }
  public static void logInfoMessage(String message) { logInfo(message); }
  /**
   * Logs at info level and takes no Throwable.
   */
  public static void logInfoWithError(String tag, String message) { logInfo(tag, message); }
  public static void logVerboseMessage(String message) { logVerbose(message); }
  public static void warn(String tag, String message) { logWarning(tag, message); }
  public static void logWarn(String tag, String message) { logWarning(tag, message); }
  public static void logWarningNoTag(String message) { logWarning(message); }
  public static void error(String tag, String message) { logError(tag, message); }
  public static void error(String tag, String message, Throwable throwable) { logError(tag, message, throwable); }
  public static void logFailure(String tag, String message) { logError(tag, message); }
  public static void logFailureMessage(String message) { logError(message); }
  /**
   * The logException and logThrowable forms all write at error level.
   */
  public static void logException(String message) { logError(message); }
  public static void logException(String tag, String message) { logError(tag, message); }
  public static void logException(String tag, String message, Throwable throwable) { logError(tag, message, throwable); }
  public static void logThrowable(String tag, String message, Throwable throwable) { logError(tag, message, throwable); }
}
