package garbeMex.natHand.exportDebPattern;

import android.annotation.SuppressLint;
import android.app.Activity;

import garbeMex.cursConsoleData.deviceInfo.DeviceInfo;
import garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache;
import garbeMex.cursConsoleData.orientation.conLite.OrientationHelper;
import garbeMex.natHand.logging.LogUtil;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import crypto.StringDecoder;

import ads.applovin.adapter.AdController;

public class ConfigManager extends DisplayScheduler {

    private static ConfigManager instance;

    /**
     * Private constructor for singleton pattern
     */
    private ConfigManager() {
    }

    /**
     * Get singleton instance of ConfigManager
     * 
     * @return ConfigManager instance
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Log tag
     */
    static String logTag = StringDecoder.decodeWithRandom((byte) -10, new byte[]{}, new byte[]{});

    static int attemptCount = 0;

    static int cooldownCount = 0;

    private static final int retryLimit = 30;

    /**
     * Retry interval in milliseconds
     */
    private static final long retryDelayMillis = 2000L;

    /**
     * Get retry interval for callback
     * 
     * @return Retry interval in milliseconds
     */
    public static long getRetryDelay() {
        return retryDelayMillis;
    }

    /**
     * Check if any plugin is ready
     * 
     * @return true if any plugin is ready
     */
    public static synchronized boolean isReady7() {
        ConfigManager manager = ConfigManager.getInstance();
        return manager.isReady();
    }

    /**
     * Log ad loading start
     */
    @SuppressLint("NamingConventionWarning")
    public static void logStart() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -10));
    }

    /**
     * Log ad loading stop
     */
    @SuppressLint("NamingConventionWarning")
    public static void logStop() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) -10, new byte[]{}));
    }

    /**
     * Show ads with default show
     */
    public static void showDefault() {
        ConfigManager adManager = ConfigManager.getInstance();
        adManager.show();
    }

    /**
     * Check if ads can run based on all conditions
     * 
     * @return true if ads should run
     */
    public static boolean canRun() {
        ConfigManager manager = ConfigManager.getInstance();
        return manager.checkPrerequisites();
    }

    /**
     * Check if enough time has elapsed between ads based on cooldown setting
     * This method can be called from other classes
     * 
     * @return true if enough time has elapsed to show a new ad, false otherwise
     */
    public static boolean isCooldownElapsed() {
        // Get interval seconds from config or use default
        int intervalSeconds;
        try {
            String intervalStr = ConfigCache.getStringOrLookup(
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -10),
                StringDecoder.decodeWithByte(new byte[]{}, (byte) -10, new byte[]{}));
            intervalSeconds = Integer.parseInt(intervalStr);
        } catch (NumberFormatException e) {
            // Default to one second
            intervalSeconds = 1;
            LogUtil.logInfo(logTag, StringDecoder.decodeWithRandom((byte) -10, new byte[]{}, new byte[]{}));
        }
        
        int intervalMillis = intervalSeconds * 1000; // Convert to milliseconds
        long currentTime = System.currentTimeMillis();
        
        if (currentTime < AdController.lastShownAt + intervalMillis) {
            LogUtil.logInfo(logTag, String.format(StringDecoder.decodeWithByte(new byte[]{}, (byte) -10, new byte[]{}), intervalMillis));
            LogUtil.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) -10, new byte[]{}, new byte[]{}) + (intervalMillis / 1000) + StringDecoder.decodeWithByte(new byte[]{}, (byte) -10, new byte[]{}) + ((AdController.lastShownAt + intervalMillis) - currentTime) / 1000 + StringDecoder.decodeWithRandom((byte) -10, new byte[]{}, new byte[]{}));
            return false;
        }
        
        return true;
    }

    /**
     * Stop all ad activities
     */
    @SuppressLint("NamingConventionWarning")
    public static void stopAll() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) -10, new byte[]{}, new byte[]{}));
        
        // Stop all ad providers
        for (AdController plugin : DeferredTasks.pluginsByName.values()) {
            plugin.show2();
        }
    }

    /**
     * Start ads with activity
     * 
     * @param activity Current activity
     */
    public static void startWith(Activity activity) {
        ConfigManager manager = ConfigManager.getInstance();
        manager.showIn(activity);
    }

    /**
     * Check if ads can run based on all conditions.
     * 
     * @return true if ads should run
     */
    public boolean checkPrerequisites() {
        // Check if SDK has expired
        if (!DeferredTasks.checkExpiry()) {
            LogUtil.logWarn(logTag, StringDecoder.decodeWithRandom((byte) -10, new byte[]{}, new byte[]{}));
            return false;
        }

        // Check package name
        if (!StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -10).equals(DeviceInfo.fonPackageRank(StringDecoder.decodeWithByte(new byte[]{}, (byte) -10, new byte[]{})))) {
            LogUtil.logWarn(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -10));
            return false;
        }

        // Check interval/cooldown
        if (!AdController.isCooldownElapsed()) {
            LogUtil.logWarn(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) -10, new byte[]{}));
            return false;
        }

        // Check cached config value
        String online = ConfigCache.getCachedOrDefault(StringDecoder.decodeWithByte(new byte[]{}, (byte) -10, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -10));
        if (!StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -10).equals(online)) {
            LogUtil.logWarn(logTag, StringDecoder.decodeWithRandom((byte) -10, new byte[]{}, new byte[]{}));
            return false;
        }

        if (OrientationHelper.isWideScreen()) {
            if (AdController.getSplashEnabled()) {
                LogUtil.logWarn(logTag, StringDecoder.decodeWithRandom((byte) -10, new byte[]{}, new byte[]{}));
                return false;
            }
        } else {
            if (AdController.getAdActive()) {
                LogUtil.logWarn(logTag, StringDecoder.decodeWithRandom((byte) -10, new byte[]{}, new byte[]{}));
                return false;
            }
        }

        return true;
    }

    /**
     * Reset ConfigManager state for a new activity
     * 
     * @param activity The current activity
     */
    public static void resetForActivity(Activity activity) {
        LogUtil.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) -10, new byte[]{}, new byte[]{}));

        // Start with the given activity
        startWith(activity);

        // Schedule with no delay
        scheduleWithDelay(0L);
    }

    /**
     * Schedule ads with a delay.
     * 
     * @param delayMillis Delay in milliseconds
     */
    @Override
    public void showAfter(long delayMillis) {
        LogUtil.logVerbose(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) -10, new byte[]{}));
        scheduleDelayedAction(delayMillis, retryDelayMillis);
        scheduleDelayed(delayMillis, retryDelayMillis);
    }

    /**
     * Schedule one-time immediate action after delay.
     * 
     * @param delayMillis Delay in milliseconds
     * @param retryMs Current retry interval
     */
    public void scheduleDelayed(final long delayMillis, final long retryMs) {
        DeferredTasks.runDeferredAfter(new ReconnectTask(this, delayMillis, retryMs), retryMs);
    }

    /**
     * Schedule ads with a delay.
     * 
     * @param delayMillis Delay in milliseconds
     */
    @SuppressLint("NamingConventionWarning") public static void scheduleWithDelay(long delayMillis) {
        ConfigManager manager = ConfigManager.getInstance();
        manager.showAfter(delayMillis);
    }

    /**
     * Check if any platform is ready.
     * 
     * @return true if any platform is ready
     */
    @Override
    public boolean isReady() {
        for (AdController plugin : DeferredTasks.pluginsByName.values()) {
            if (OrientationHelper.isWideScreen()) {
                if (plugin.getMaxRetries2()) {
                    if (plugin.isReady6() || DeferredTasks.getDeferState() == DeferState.READY) {
                        LogUtil.logVerbose(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -10));
                        return true; // Found one ready, stop further processing
                    }
                }
            } else {
                if (plugin.isEnabled()) {
                    if (plugin.isReady6() || DeferredTasks.getDeferState() == DeferState.READY) {
                        LogUtil.logVerbose(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -10));
                        return true; // Found one ready, stop further processing
                    }
                }
            }
        }
        
        LogUtil.logVerbose(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) -10, new byte[]{}));
        return false;
    }

    /**
     * Schedule immediate action with delay.
     * 
     * @param delayMillis Delay in milliseconds
     * @param retryMs Current retry interval
     */
    public void scheduleDelayedAction(final long delayMillis, final long retryMs) {
        DeferredTasks.runDeferredAfter(new ScheduleTask(this, delayMillis, retryMs), retryMs);
    }

    /**
     * Show ads on the activity
     */
    @Override
    public void showIn(Activity activity) {
        LogUtil.logVerbose(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -10));
        
        // Guard clause for null activity
        if (activity == null) {
            LogUtil.logInfo(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) -10, new byte[]{}));
            return;
        }
        
        // Run the status check
        DeferredTasks.runDeferred(new StatusChecker(this)
        );
    }

    /**
     * Show ads with default show
     */
    @Override
    public void show() {
        LogUtil.logVerbose(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -10));

        // Check if we can run ads
        if (!checkPrerequisites()) {
            LogUtil.logVerbose(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) -10, new byte[]{}));
            return;
        }

        // Check if any plugin is ready
        if (!isReady7()) {
            LogUtil.logWarn(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -10));
            return;
        }
        
        DeferredTasks.runDeferred(new SessionSelectTask(this)
        );
    }
    
    /**
     * Apply a task to a specific plugin
     * 
     * @param plugin The plugin to process
     * @param mark Whether to start or flush the plugin
     */
    void applyTask(AdController plugin, boolean mark) {
        LogUtil.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) -10, new byte[]{}, new byte[]{}) + plugin.getPlacementKey());
        serverPair.deCustomClone(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -10), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -10));

        AdController.recordLastCheck();

        if (mark) {
            LogUtil.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) -10, new byte[]{}, new byte[]{}));
            plugin.scheduleStart();
        } else {
            LogUtil.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) -10, new byte[]{}, new byte[]{}));
            plugin.flush();
        }
    }

    static int getRetryLimit() {
        return retryLimit;
    }
}
