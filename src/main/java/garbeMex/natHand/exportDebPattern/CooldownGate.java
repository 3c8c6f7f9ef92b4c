/*
 * Tracks a time-based cooldown between actions, switched on or off by a boolean setting from
 * AdFlags. resetCooldown stamps the current time, canProceed compares the elapsed time with the
 * configured seconds in milliseconds, and getCooldownMs reports what is left. All state is static
 * and shared by every caller.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.deviceInfo.flags.AdFlags;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

public class CooldownGate {

    private static String tag = StringDecoder.decodeWithByte(new byte[]{}, (byte) -117, new byte[]{});
    /**
     * Starts at 0, so before the first resetCooldown the elapsed time is the whole epoch time and
     * canProceed passes.
     */
    protected static long lastActionTime = 0;
    public static boolean active = false;

    public static boolean blocked = false;

    // True when the cooldown is disabled or has fully elapsed since the last action
    public static boolean canProceed() {
        Logger.logVerbose(tag, StringDecoder.decodeWithByte(new byte[]{}, (byte) -117, new byte[]{}));

        if (!AdFlags.getBooleanSetting25()) return true;

        long cooldownMs = (long) (AdFlags.getCooldownSeconds() * 1000);

        Logger.logVerboseMessage(StringDecoder.decodeWithByte(new byte[]{}, (byte) -117, new byte[]{})
                + (System.currentTimeMillis() - lastActionTime));

        // Strictly greater, so an action exactly at the boundary still waits.
        return System.currentTimeMillis() - lastActionTime > cooldownMs;
    }

    public static void resetCooldown() {
        Logger.logVerboseMessage(StringDecoder.decodeWithByte(new byte[]{}, (byte) -117, new byte[]{}));
        lastActionTime = System.currentTimeMillis();
    }

    protected static long remainingCooldownMillis() {
        // Ignores the enabling setting and goes negative once elapsed; e.g. last action 10000,
        // cooldown 5000 ms, now 16000 gives -1000.
        long remaining = lastActionTime + (long) (AdFlags.getCooldownSeconds() * 1000)
                - System.currentTimeMillis();
        return remaining;
    }


    /** Milliseconds left of the cooldown. */
    public static long getCooldownMs() {
        return remainingCooldownMillis();
    }
}
