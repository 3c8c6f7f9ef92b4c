/*
 * A lazily created singleton gates and schedules work for the ad loaders held in
 * deferOver.pluginRegistry. Static entry points forward to the shared instance: initialize
 * attaches an activity, which queues a StatusCheckTask, and then calls setDelay, which posts a
 * RetryLoopTask and a ThrottledUpdateTask through deferOver with a delay of DELAY_MS. disconnect
 * queues an AutoConnectTask only after checkPreconditions and isActive both pass.
 * isCooldownElapsed measures from BaseAdLoader.lastAttemptMs, which handleTask refreshes before
 * each show or dismiss.
 */
package garbeMex.natHand.exportDebPattern;

import android.annotation.SuppressLint;
import android.app.Activity;

import crypto.StringDecoder;

import garbeMex.cursConsoleData.ads.bracketOperand.SessionManager;
import garbeMex.cursConsoleData.deviceInfo.conLite.slFrac;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.cursConsoleData.firOv.config.AdConfig;
import garbeMex.natHand.crypto.AdLogger;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import app.ads.banner.BaseAdLoader;

public class RetryScheduler extends BaseScheduler {

    /**
     * Shared log tag that every AdLogger call in this class passes.
     */
    static String TAG = StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 17);
    static int retryCount = 0;
    static int pendingCount = 0;

    private static RetryScheduler instance;

    /**
     * Posting delay for both tasks queued by setDelay, and the value getDelayMs returns.
     */
    private static final long DELAY_MS = 2000L;
    private static final int MAX_RETRIES = 30;

    private RetryScheduler() {
    }

    /**
     * Built on first use. The second null check inside the class lock stops two threads that both
     * pass the outer check from each creating an instance.
     */
    public static RetryScheduler getInstance() {
        if (instance == null) {
            synchronized (RetryScheduler.class) {
                if (instance == null) {
                    instance = new RetryScheduler();
                }
            }
        }
        return instance;
    }

    public static void disconnectAll() {
        getInstance().disconnect();
    }

    @SuppressLint("NamingConventionWarning")
    public static void resetAll() {
        AdLogger.logWarning(TAG, StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}));
        // Calls show on every registered loader, in the map's iteration order. An empty registry
        // only logs.
        for (BaseAdLoader loader : deferOver.pluginRegistry.values()) {
            loader.show();
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void schedule(long delayMs) {
        getInstance().setDelay(delayMs);
    }

    public static void startActivityTask(Activity activity) {
        getInstance().attach(activity);
    }

    /**
     * attach runs before schedule, so the StatusCheckTask is posted before the two delayed tasks.
     * schedule(0) sets only the tasks' own first argument to zero, and they are still posted
     * DELAY_MS later.
     */
    public static void initialize(Activity activity) {
        AdLogger.logWarning(TAG, StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}));
        startActivityTask(activity);
        schedule(0L);
    }

    private void handleTask(BaseAdLoader adLoader, boolean show) {

        AdLogger.logWarning(TAG, StringDecoder.decodeStringRev((byte) 17, new byte[]{}, new byte[]{}) + adLoader.buildEndpoint());
        serverPair.deCustomClone(StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}), StringDecoder.decodeStringRev((byte) 17, new byte[]{}, new byte[]{}));

        // The attempt time is recorded before branching, so the cooldown in isCooldownElapsed
        // restarts whether the loader is told to load or to dismiss.
        BaseAdLoader.recordLastAttempt();
        if (show) {
            AdLogger.logWarning(TAG, StringDecoder.decodeStringRev((byte) 17, new byte[]{}, new byte[]{}));
            adLoader.scheduleLoad();
        } else {
            AdLogger.logWarning(TAG, StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 17));
            adLoader.markDismissed();

        }
    }

    public static long getDelayMs() {
        return DELAY_MS;
    }

    // Minimum interval between attempts comes from config in seconds; falls back to one second.
    public static boolean isCooldownElapsed() {
        int minIntervalSec;
        try {
            // The config value is read as whole seconds. A value that fails to parse falls to the
            // catch, which uses one second.
            minIntervalSec = Integer.parseInt(AdConfig.getOrDefault(StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 17), StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 17)));
        } catch (NumberFormatException e) {
            minIntervalSec = 1;
            AdLogger.logInfo(TAG, StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}));
        }
        // For example, a config value of 5 gives limitMs 5000. With the last attempt at 10000 and
        // now at 12000, 12000 < 15000, so the method returns false and reports (15000 - 12000) /
        // 1000 = 3 seconds left. Integer division drops fractions, so 3500 ms left is shown as 3.
        int limitMs = minIntervalSec * 1000;
        long now = System.currentTimeMillis();
        long lastMs = BaseAdLoader.lastAttemptMs;

        if (now < lastMs + limitMs) {
            AdLogger.logInfo(TAG, String.format(StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}), limitMs));
            AdLogger.logWarning(TAG, StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}) + limitMs / 1000 + StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 17) + (BaseAdLoader.lastAttemptMs + limitMs - now) / 1000 + StringDecoder.decodeStringRev((byte) 17, new byte[]{}, new byte[]{}));
            return false;
        }
        return true;
    }

    /**
     * The checks run in a fixed order and return false at the first one that fails: deferOver must
     * be expired, the pareOp lookup must match the expected value, BaseAdLoader.canShowNow must
     * hold, the cached config value must match, and then the layout rule must pass.
     */
    public boolean checkPreconditions() {
        if (!deferOver.isExpired()) {
            AdLogger.logError(TAG, StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 17));
            return false;
        } else if (!StringDecoder.decodeStringRev((byte) 17, new byte[]{}, new byte[]{}).equals(pareOp.fonPackageRank(StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 17)))) {
            AdLogger.logError(TAG, StringDecoder.decodeStringRev((byte) 17, new byte[]{}, new byte[]{}));
            return false;
        } else if (!BaseAdLoader.canShowNow()) {
            AdLogger.logError(TAG, StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}));
            return false;
        } else {
            // The second argument is the fallback when no cached value exists, and it is then
            // compared like any remote value.
            String remoteValue = AdConfig.getCachedOr(StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}), StringDecoder.decodeStringRev((byte) 17, new byte[]{}, new byte[]{}));
            if (!StringDecoder.decodeStringRev((byte) 17, new byte[]{}, new byte[]{}).equals(remoteValue)) {
                AdLogger.logError(TAG, StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 17));
                return false;
            } else if (!slFrac.isWideLayout()) {
                if (BaseAdLoader.isEnabled4()) {
                    SessionManager.getInstance();
                    SessionManager.recordEvent(StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}), StringDecoder.decodeStringRev((byte) 17, new byte[]{}, new byte[]{}));
                    AdLogger.logError(TAG, StringDecoder.decodeStringRev((byte) 17, new byte[]{}, new byte[]{}));
                    return false;
                }
            } else if (BaseAdLoader.isInitialized2()) {
                AdLogger.logError(TAG, StringDecoder.decodeStringRev((byte) 17, new byte[]{}, new byte[]{}));
                SessionManager.getInstance();
                SessionManager.recordEvent(StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}), StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}));
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean isActive() {
        // Returns true for the first loader that qualifies. In the wide layout a loader needs fill
        // retries left, and otherwise isReady2. In both cases it also needs consent or a CONNECTED
        // mode from deferOver. An empty registry reaches the final false.
        for (BaseAdLoader loader : deferOver.pluginRegistry.values()) {
            if (slFrac.isWideLayout()) {
                if (loader.hasFillRetriesLeft()) {
                    if (loader.hasConsent() || deferOver.resolveMode() == ConnectionStatus.CONNECTED) {
                        AdLogger.logWarning(TAG, StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 17));
                        return true;
                    }
                }
            } else if (loader.isReady2()) {
                if (loader.hasConsent() || deferOver.resolveMode() == ConnectionStatus.CONNECTED) {
                    AdLogger.logWarning(TAG, StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}));
                    return true;
                }
            }
        }

        AdLogger.logWarning(TAG, StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}));
        return false;
    }

    @SuppressLint("NamingConventionWarning")
    public static void logReport() {
        AdLogger.logWarning(TAG, StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 17));
    }

    @SuppressLint("NamingConventionWarning")
    public static void logStatus() {
        AdLogger.logWarning(TAG, StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 17));
    }

    public static boolean canRun() {
        return getInstance().checkPreconditions();
    }


    /**
     * Synchronized on the class, unlike canRun, so concurrent callers run isActive one at a time.
     */
    public static synchronized boolean isSessionActive() {
        return getInstance().isActive();
    }


    @Override
    public void setDelay(long timeoutMs) {
        AdLogger.logWarning(TAG, StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}));
        // The caller's value becomes each task's first argument, while DELAY_MS becomes both the
        // task's second argument and the posting delay. For example, schedule(0) builds both tasks
        // with 0 and 2000 and posts them 2000 ms later.
        postDelayedAction(timeoutMs, DELAY_MS);
        postDelayed(timeoutMs, DELAY_MS);
    }

    public void postDelayed(long delayMs, long tomeoutMs) {
        // The second parameter serves both as the task's second argument and as the delay given to
        // postTask.
        deferOver.postTask(new ThrottledUpdateTask(this, delayMs, tomeoutMs), tomeoutMs);
    }

    public void postDelayedAction(long delayMs, long timeoutMs) {
        deferOver.postTask(new RetryLoopTask(this, delayMs, timeoutMs), timeoutMs);
    }

    @Override
    public void attach(Activity activity) {
        AdLogger.logWarning(TAG, StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}));
        // A null activity only logs, and nothing is posted.
        if (activity == null) {
            AdLogger.logInfo(TAG, StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}));
        } else {
            deferOver.postTask(new StatusCheckTask(this));

        }
    }

    @Override
    public void disconnect() {
        AdLogger.logWarning(TAG, StringDecoder.decodeStringRev((byte) 17, new byte[]{}, new byte[]{}));
        // checkPreconditions runs first, so isActive is not evaluated when it fails. The
        // AutoConnectTask is queued only when both pass.
        if (!checkPreconditions()) {
            AdLogger.logWarning(TAG, StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}));
        } else if (!isSessionActive()) {
            AdLogger.logError(TAG, StringDecoder.decodeStringAlt(new byte[]{}, (byte) 17, new byte[]{}));
        } else {
            deferOver.postTask(new AutoConnectTask(this));
        }
    }

}
