package garbeMex.natHand.crypto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import garbeMex.natHand.preferences.store.PreferenceStore;
import garbeMex.natHand.preferences.store.RemoteConfig;
import garbeMex.lib.logging.LogBackend;
import garbeMex.lib.logging.Reporter;
import garbeMex.lib.logging.ReporterBuilder;
import garbeMex.lib.logging.handler.ConsoleLogHandler;
import garbeMex.lib.logging.handler.LogHandler;
import garbeMex.lib.logging.handler.file.naming.FileNameSuffix;
import garbeMex.lib.logging.format.DefaultLogFormatter;
import garbeMex.lib.logging.format.LogFormatter;

import com.U1WtQ.U1WtQ.nmN0.U1WtQ.U1WtQ.nmN0;
import com.U1WtQ.U1WtQ.nmN0.U1WtQ.uEss.uEss;

import res.StringDecoder;

import java.util.Random;

/**
 * Static file/console logger. Calls made before init has completed, and calls
 * that fail, are ignored.
 */
@SuppressLint("SimpleDateFormat")
public final class AdLogger {
  private AdLogger() {}

  private static final boolean DEBUG_ENABLED = false;
  private static boolean enabled = true;

  private static final long MAX_FILE_SIZE = 10L * 1024 * 1024;
  private static final int MAX_FILE_COUNT = 10;

  private static String appName = StringDecoder.decode((byte) -33,
      new byte[]{}, new byte[]{});
  private static String sessionSuffix = "";
  private static int retryCount = 0;
  private static final int MAX_RETRY_COUNT = 3;
  private static volatile boolean initialized = false;

  private static boolean storagePermissionFallback = false;

  // Context from the latest init call; also read by hasStoragePermission()
  public static Context appContext = null;

  public static void init(Context context, String appName1) {
    appContext = context;
    Context context1 = context;
    if (initialized) return;
    retryCount++;
    if (!appName1.isEmpty()) {
      appName1 = appName1.toUpperCase();
      appName = appName1;
    }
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
      Reporter reporter = new ReporterBuilder().build();

      PreferenceStore preferenceStore = RemoteConfig.getStore(StringDecoder.decode((byte) -33,
          new byte[]{},
          new byte[]{}));
      String storedSuffix = null;
      if (preferenceStore != null) {
        storedSuffix = preferenceStore.getString(
            StringDecoder.unscramble(new byte[]{}, new byte[]{}, (byte) -33), null);
      }

      if (TextUtils.isEmpty(storedSuffix)) {
        Random random = new Random();
        sessionSuffix = randomString(random.nextInt(13) + 3);
        preferenceStore.putString(
            StringDecoder.unscramble(new byte[]{}, new byte[]{}, (byte) -33), sessionSuffix);
      } else {
        sessionSuffix = storedSuffix;
      }

      String logDirectory = getLogDirectory(context1);

      int maxfiles = MAX_FILE_COUNT;
      ConsoleLogHandler consoleLogHandler = new ConsoleLogHandler(true);
      FileLogger2 fileLogger2 = new ClientBuilder(logDirectory)
          .setFileNameSuffix(new FileNameSuffix(sessionSuffix))
          .setBaseUrl(context1.getPackageName())
          .setBackupStrategy(new nmN0(MAX_FILE_SIZE, maxfiles) {
            @Override
            public String U1WtQ(String fileName, int index) {
              return fileName + StringDecoder.unscramble(new byte[]{},
                  new byte[]{}, (byte) -38) + index;
            }
          })
          .setClient(new uEss(3 * 24 * 60 * 60 * 1000L))
          .setLogger((LogFormatter) new DefaultLogFormatter())
          .build();

      // The console handler is attached only when DeviceUtils allows it
      if (DeviceUtils.hasValidMarker(context1)) {
        LogBackend.init(reporter, new LogHandler[]{consoleLogHandler, fileLogger2});
      } else {
        LogBackend.init(reporter, new LogHandler[]{fileLogger2});
      }
    } catch (Exception e) {
      // Retry a limited number of times, then reset the counter and give up
      if (retryCount > MAX_RETRY_COUNT) {
        retryCount = 0;
        return;
      }
      init(context1, appName1);
      return;
    }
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

  private static String prefixMessageWithPid(String message) {
    return StringDecoder.unmask(new byte[]{}, (byte) -33, new byte[]{})
        + android.os.Process.myPid()
        + StringDecoder.unmask(new byte[]{}, (byte) -33, new byte[]{})
        + message;
  }

  private static String prefixMessageWithPid(String tag, String message) {
    return StringDecoder.unmask(new byte[]{}, (byte) -33, new byte[]{})
        + android.os.Process.myPid()
        + StringDecoder.unmask(new byte[]{}, (byte) -33, new byte[]{})
        + tag + "  "
        + message;
  }

  private static String getCallerClassName() {
    final int CALL_STACK_INDEX = 4;
    return Thread.currentThread().getStackTrace()[CALL_STACK_INDEX].getClassName();
  }

  /**
   * Falls back to the stored flag when no context has been set.
   */
  public static boolean hasStoragePermission() {
    Context context = appContext;
    if (context != null) {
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
    return base + StringDecoder.decode((byte) -33, new byte[]{},
        new byte[]{}) + sb.toString();
  }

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
      LogBackend.error(getCallerClassName(), throwable);
    } catch (Exception e) {
    }
  }

  public static void logVerbose(String message) {
    try {
      if (!initialized) return;
      LogBackend.verbose(prefixMessageWithPid(message));
    } catch (Exception e) {
    }
  }

  public static void logDebug(String message) {
    try {
      if (!initialized) return;
      LogBackend.debug(prefixMessageWithPid(message));
    } catch (Exception e) {
    }
  }

  public static void logInfo(String message) {
    try {
      if (!initialized) return;
      LogBackend.info(prefixMessageWithPid(message));
    } catch (Exception e) {
    }
  }

  public static void logWarning(String message) {
    try {
      if (!initialized) return;
      LogBackend.warn(prefixMessageWithPid(message));
    } catch (Exception e) {
    }
  }

  public static void logError(String message) {
    try {
      if (!initialized) return;
      LogBackend.error(prefixMessageWithPid(message));
    } catch (Exception e) {
    }
  }

  public static void logVerbose(String message, Throwable throwable) {
    try {
      if (!initialized) return;
      LogBackend.verbose(prefixMessageWithPid(message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logDebug(String message, Throwable throwable) {
    try {
      if (!initialized) return;
      LogBackend.debug(prefixMessageWithPid(message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logInfo(String message, Throwable throwable) {
    try {
      if (!initialized) return;
      LogBackend.info(prefixMessageWithPid(message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logWarning(String message, Throwable throwable) {
    try {
      if (!initialized) return;
      LogBackend.warn(prefixMessageWithPid(message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logError(String message, Throwable throwable) {
    try {
      if (!initialized) return;
      LogBackend.error(prefixMessageWithPid(message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logVerbose(String tag, String message) {
    try {
      if (!initialized) return;
      LogBackend.verbose(prefixMessageWithPid(tag, message));
    } catch (Exception e) {
    }
  }

  public static void logDebug(String tag, String message) {
    try {
      if (!initialized) return;
      LogBackend.debug(prefixMessageWithPid(tag, message));
    } catch (Exception e) {
    }
  }

  public static void logInfo(String tag, String message) {
    try {
      if (!initialized) return;
      LogBackend.info(prefixMessageWithPid(tag, message));
    } catch (Exception e) {
    }
  }

  public static void logWarning(String tag, String message) {
    try {
      if (!initialized) return;
      LogBackend.warn(prefixMessageWithPid(tag, message));
    } catch (Exception e) {
    }
  }

  public static void logError(String tag, String message) {
    try {
      if (!initialized) return;
      LogBackend.error(prefixMessageWithPid(tag, message));
    } catch (Exception e) {
    }
  }

  public static void logDebug(String tag, String message, Throwable throwable) {
    try {
      if (!initialized) return;
      LogBackend.debug(prefixMessageWithPid(tag, message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logVerbose(String tag, String message, Throwable throwable) {
    try {
      if (!initialized) return;
      LogBackend.verbose(prefixMessageWithPid(tag, message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logInfo(String tag, String message, Throwable throwable) {
    try {
      if (!initialized) return;
      LogBackend.info(prefixMessageWithPid(tag, message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logWarning(String tag, String message, Throwable throwable) {
    try {
      if (!initialized) return;
      LogBackend.warn(prefixMessageWithPid(tag, message), throwable);
    } catch (Exception e) {
    }
  }

  public static void logError(String tag, String message, Throwable throwable) {
    try {
      if (!initialized) return;
      LogBackend.error(prefixMessageWithPid(tag, message), throwable);
    } catch (Exception e) {
    }
  }
}
