/*
 * Posts parse, prefetch and client-load tasks to the UI thread, and keeps a running count in
 * preferences guarded by an MD5 hash of that count. processRecord checks the caller's previous
 * count against the stored hash before it accepts a new count, so the stored count and hash must
 * be updated together. An accepted increase is saved as an event and shown in an overlay message.
 */
package garbeMex.natHand.exportDebPattern;

import android.annotation.SuppressLint;

import garbeMex.cursConsoleData.deviceInfo.DeviceUtils;
import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.natHand.crypto.FileLogger;
import garbeMex.pixelEnFlush.overflowEquality.EventStore;

import crypto.StringDecoder;

import renveRex.feaInitialize.softClie.PrefStore;

public class ExportParser extends BaseParser {
  private static String logTag = "garbeMex.natHand.exportDebPattern.compileParse";
  private static final int delayMillis = 5000;
  private static boolean started = false;
  
  @SuppressLint({"NamingConventionWarning"})
  public static void scheduleDelayed()
  {
    UiPoster.postUiDelayed(new ParseTask(), 5000L);
  }
  
  private static void noOp() {}
  
  @SuppressLint({"NamingConventionWarning"})
  public static void schedulePrefetch()
  {
    UiPoster.postUi(new PrefetchTask());
  }
  
  @SuppressLint({"NamingConventionWarning"})
  public static void idle() {}
  
  @SuppressLint({"NamingConventionWarning"})
  public static void startParse()
  {
    FileLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, (byte)20, new byte[]{}));
    // Logs first, then queues the client load on the UI thread rather than running it on the
    // calling thread.
    UiPoster.postUi(new ClientLoadTask());
  }
  
  @SuppressLint({"NamingConventionWarning"})
  public static void stub() {}
  
  @SuppressLint({"NamingConventionWarning"})
  public static void reserved() {}
  
  @SuppressLint({"NamingConventionWarning"})
  public static boolean shouldSkip()
  {
    return false;
  }
  
  public static void recordCount(int i, int j, String s, String s1, String s2)
  {
    // Saves the hash of j wrapped between two decoded strings, which a later processRecord
    // recomputes from its k to check the stored value.
    PrefStore.putString(s, DeviceUtils.md5Hex(StringDecoder.decode(
      new byte[]{}, (byte)20, new byte[]{}) + j + StringDecoder.decode(
      new byte[]{}, (byte)20, new byte[]{})));
    PrefStore.putInt(s1, j);
    // The overlay appears only for a positive i, and i is the amount it shows.
    if (i > 0) {
      SplashOverlay.showTitledMessageFor(StringDecoder.decodeAlt(
        new byte[]{}, new byte[]{}, (byte)20), s2, i);
    }
  }
  
  static void hold() {}
  
  public static void processRecord(int i, int j, int k, String s, String s1, String s2)
  {
    try
    {
      // A previous count of zero is treated as the first record, so no hash check is made.
      if (k == 0)
      {
        recordCount(i, j, s, s1, s2);
      }
      // Only applies when the stored hash matches the previous count and the count did not drop
      else if ((PrefStore.getString(s, "").equals(
        DeviceUtils.md5Hex(StringDecoder.decode(new byte[]{}, (byte)20, new byte[]{}) + k + 
        StringDecoder.decode(new byte[]{}, (byte)20, new byte[]{})))) && (j >= k))
      {
        PrefStore.putInt(s1, j);
        PrefStore.putString(s, DeviceUtils.md5Hex(StringDecoder.decode(
          new byte[]{}, (byte)20, new byte[]{}) + j + 
          StringDecoder.decode(new byte[]{}, (byte)20, new byte[]{})));
        
        // k now holds the increase. For example, a previous count of 3 and a new count of 10 give
        // 7, which is stored and shown.
        k = j - k;
        EventStore.storeEvent(StringDecoder.decodeAlt(
          new byte[]{}, 
          new byte[]{}, (byte)20), "" + k);
        SplashOverlay.showTitledMessageFor(StringDecoder.decodeAlt(
          new byte[]{}, 
          new byte[]{}, (byte)20), s2, k);
      }
    }
    catch (Exception localException)
    {
      // Failures are only logged, so preference, event or overlay writes made before the exception
      // stay in place.
      FileLogger.logError(logTag, localException.getMessage());
    }
  }
}
