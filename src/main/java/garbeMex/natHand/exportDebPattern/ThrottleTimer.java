/*
 * Throttles retries using a delay from remote config and the time of the last reset. canRetry
 * allows a retry unless the delay is enabled and has not yet passed since resetTimer last ran.
 * Because lastTime starts at zero, the first check passes.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.analytics.config.RemoteConfig;
import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

public class ThrottleTimer {
  private static String logTag = StringDecoder.decode(new byte[]{}, 
    (byte)51, new byte[]{});
  public static boolean active = false;
  public static boolean paused = false;
  
  public static boolean canRetry()
  {
    FileLogger.logWarning(logTag, StringDecoder.decodeAlt(new byte[]{}, 
      new byte[]{}, (byte)51));
    boolean nState = true;
    
    // Blocked while the configured delay has not yet elapsed since the last reset
    if (RemoteConfig.isDelayEnabled())
    {
      // Converts the configured seconds to milliseconds, so 2.5 becomes 2500.
      float delayInSeconds = RemoteConfig.getDelaySeconds() * 1000.0F;
      long delaySeconds = (long)delayInSeconds;
      FileLogger.logWarningNoTag(StringDecoder.decodeAlt(new byte[]{}, 
        new byte[]{}, (byte)51) + (System.currentTimeMillis() - lastTime));
      // An elapsed time exactly equal to the delay still counts as blocked.
      if (System.currentTimeMillis() - lastTime <= delaySeconds) {
        nState = false;
      }
    }
    return nState;
  }
  
  protected static long lastTime = 0L;
  
  protected static long remainingDelay()
  {
    // The result goes negative once the delay has passed, so callers should treat values of zero
    // or less as expired.
    return (long)(RemoteConfig.getDelaySeconds() * 1000.0F) + lastTime - System.currentTimeMillis();
  }
  
  public static void resetTimer()
  {
    FileLogger.logWarningNoTag(StringDecoder.decodeOther((byte)51, new byte[]{}, new byte[]{}));
    lastTime = System.currentTimeMillis();
  }
}
