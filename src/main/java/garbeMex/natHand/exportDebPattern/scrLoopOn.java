/*
 * Chooses and starts ad plugins from deferOver.pluginsByName and decides whether an interstitial
 * may be shown now. Most work is wrapped in Runnables and handed to deferOver.post rather than run
 * on the caller's thread. Three launcher methods each start at most one plugin per call and tell a
 * listener when none starts. bestCreate combines deferOver.checkExpiry, a show cooldown and a
 * readiness scan. buildTaskList turns ConfigCache switches into AdChainStep candidates for
 * BestCandidateSelector. Static flags and the two delays are shared by every call, and invoNa
 * clears them back to their start values when a config switch is on.
 */
package garbeMex.natHand.exportDebPattern;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ads.applovin.adapter.AdController;
import ads.applovin.adapter.RankedEntry;
import garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache;
import garbeMex.natHand.logging.LogUtil;
import garbeMex.pixelEnFlush.overflowEquality.EventTracker;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import app.crypto.fM_2;

import java.util.ArrayList;
import java.util.List;

public class scrLoopOn extends ClassTag {
    /**
     * Tag for most log calls in this class; the verbose lines in isCooldownElapsed pass a tag of
     * their own instead.
     */
    static String logTag = fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{},
            new byte[]{}, (byte) -103);
    /**
     * When true, flushPending posts an InitTask through symbolFormPointer; invoNa sets it back to
     * false when getBooleanSetting57 is on.
     */
    public static boolean symbolFormEnabled = false;
    /**
     * When true, flushPending calls inOve, which schedules a ViewCleanupTask one second later.
     */
    public static boolean inOveEnabled = false;
    /**
     * Read only by buildTaskList: while it is false, each successful launch also calls
     * AdController.afterLaunch.
     */
    static Boolean restartAllowed = true;
    /**
     * Show cooldown in milliseconds, counted from AdController.lastShowTime; postProgressCo sets
     * it and isCooldownElapsed reads it. At 0 the cooldown passes as soon as the clock reaches
     * lastShowTime.
     */
    private static long progressDelayMs = 0;
    /**
     * Minimum gap in milliseconds after AdController.lastLoadTime; constructSignalSource sets it
     * through setDelayMs and isDelayElapsed reads it.
     */
    private static long delayMs = 0;
    /**
     * Divisor that turns millisecond values into whole seconds for logging; inOve also uses it as
     * a one-second post delay.
     */
    private static final long msPerSecond = 1000;

    /**
     * Starts loading on a single start-enabled plugin. In the ranked states the plugin must also
     * pass isReady6 and getBooleanSetting6; in any other state the first start-enabled plugin in
     * map order is used, with no readiness check. The choice runs inside a posted task.
     */
    public static void stopNextTask() {
        LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{},
                new byte[]{}, (byte) -103));
        // When checkExpiry fails, nothing is posted and the splash listener is told straight away
        // in the else branch.
        if (deferOver.checkExpiry()) {
            deferOver.post(new Runnable() {
                public void run() {
                    // Only SEQUENTIAL and PRIORITIZED use the ranked walk. Every other state,
                    // IGNORE_READINESS included, takes the unordered first-match loop.
                    if (deferOver.getDeferState() != DeferState.SEQUENTIAL
                            && deferOver.getDeferState() != DeferState.PRIORITIZED) {
                        // First eligible plugin, any order
                        for (AdController adapter : deferOver.pluginsByName.values()) {
                            if (adapter.isStartEnabled()) {
                                LogUtil.logVerbose(logTag, fM_2.dGC_ogMGSO1jNw2KapU((byte) -125,
                                        new byte[]{}, new byte[]{}) + adapter.getPlacementKey());

                                // Order of steps: start the load, count the launch, then report
                                // it. The return stops the loop, so each call starts at most one
                                // plugin.
                                adapter.startLoading();
                                deferOver.incrementLaunchCount();

                                // The reported value joins the placement key, a separator and
                                // AdController.primaryPlacement.
                                serverPair.deCustomClone(fM_2.fM(new byte[]{}, (byte) -125, new byte[]{}),
                                        adapter.getPlacementKey() + fM_2.dGC_ogMGSO1jNw2KapU((byte) -125,
                                        new byte[]{}, new byte[]{}) + AdController.primaryPlacement);
                                return;
                            }
                        }
                    } else {
                        // Sequential execution
                        ArrayList<RankedEntry> orderedPlugins = deferOver.getRunningPlugins();

                        for (int i = 0; i < orderedPlugins.size(); i++) {
                            RankedEntry entry = orderedPlugins.get(i);
                            LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{},
                                    new byte[]{}, (byte) -125) + entry.getName());

                            // Each entry gets its own try, so an exception from one plugin is
                            // logged and the walk moves on to the next entry.
                            try {
                                AdController adapter = deferOver.pluginsByName.get(entry.getName());
                                // The null check skips ranked names that have no matching plugin
                                // in pluginsByName.
                                if (adapter != null && adapter.isStartEnabled()
                                        && adapter.isReady6() && ConfigCache.getBooleanSetting6()) {

                                    LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{},
                                            new byte[]{}, (byte) -125) + entry.getName());
                                    serverPair.deCustomClone(fM_2.fM(new byte[]{}, (byte) -125, new byte[]{}),
                                            adapter.getPlacementKey() + fM_2.dGC_ogMGSO1jNw2KapU((byte) -125,
                                            new byte[]{}, new byte[]{}) + AdController.primaryPlacement);

                                    adapter.startLoading();
                                    // Only the ranked path calls increment on the winning entry;
                                    // the unordered path never touches a RankedEntry.
                                    entry.increment();
                                    deferOver.incrementLaunchCount();
                                    return;
                                }
                            } catch (Exception ex) {
                                LogUtil.logError(logTag, ex.getMessage());
                            }
                        }

                        // With an empty ranked list the task returns without notifying anyone. A
                        // non-empty list where nothing qualified falls through to the splash
                        // notification below.
                        if (orderedPlugins.size() == 0)
                            return;
                    }
                    // Nothing launched: notify the listener
                    if (AdController.getSplashAd() != null) {
                        AdController.getSplashAd().notifyNotStarted();
                    }
                }
            });
        } else {
            LogUtil.logVerbose(logTag, fM_2.fM(new byte[]{}, (byte) -103, new byte[]{}));
            if (AdController.getSplashAd() != null) {
                AdController.getSplashAd().notifyNotStarted();
            }
        }
    }

    /**
     * Same shape as stopNextTask, but for native-enabled plugins, which are started with
     * scheduleRefresh. The unordered path reports AdController.adUnitId4 and the ranked path
     * reports bannerPlacement. Failure is sent to the banner listener.
     */
    public static void stopSecondaryTask() {
        LogUtil.logVerbose(logTag, fM_2.fM(new byte[]{}, (byte) -103, new byte[]{}));
        if (deferOver.checkExpiry()) {
            deferOver.post(new Runnable() {
                public void run() {
                    if (deferOver.getDeferState() != DeferState.SEQUENTIAL
                            && deferOver.getDeferState() != DeferState.PRIORITIZED) {
                        // First eligible plugin, any order
                        for (AdController adapter : deferOver.pluginsByName.values()) {
                            if (adapter.isNativeEnabled()) {
                                LogUtil.logVerbose(logTag, fM_2.dGC_ogMGSO1jNw2KapU((byte) -125,
                                        new byte[]{}, new byte[]{}) + adapter.getPlacementKey());

                                adapter.scheduleRefresh();
                                deferOver.incrementLaunchCount();

                                serverPair.deCustomClone(fM_2.fM(new byte[]{}, (byte) -125, new byte[]{}),
                                        adapter.getPlacementKey() + fM_2.dGC_ogMGSO1jNw2KapU((byte) -125,
                                        new byte[]{}, new byte[]{}) + AdController.adUnitId4);
                                return;
                            }
                        }
                    } else {
                        // Sequential execution
                        ArrayList<RankedEntry> list = deferOver.getRunningPlugins();
                        for (int i = 0; i < list.size(); i++) {
                            RankedEntry entry = list.get(i);
                            LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{},
                                    new byte[]{}, (byte) -125) + entry.getName());

                            try {
                                AdController adapter = deferOver.pluginsByName.get(entry.getName());
                                // Unlike stopNextTask, the ranked path here checks only isReady6
                                // and reads no ConfigCache switch.
                                if (adapter != null && adapter.isNativeEnabled()
                                        && adapter.isReady6()) {

                                    LogUtil.logVerbose(logTag, fM_2.fM(new byte[]{}, (byte) -125,
                                            new byte[]{}) + entry.getName());
                                    serverPair.deCustomClone(fM_2.fM(new byte[]{}, (byte) -125, new byte[]{}),
                                            adapter.getPlacementKey() + fM_2.dGC_ogMGSO1jNw2KapU((byte) -125,
                                            new byte[]{}, new byte[]{}) + AdController.bannerPlacement);

                                    adapter.scheduleRefresh();
                                    entry.increment();
                                    deferOver.incrementLaunchCount();
                                    return;
                                }
                            } catch (Exception ex) {
                                LogUtil.logError(logTag, ex.getMessage());
                            }
                        }

                        // An empty ranked list ends the task without calling
                        // notifyBannerNotStarted.
                        if (list.size() == 0)
                            return;
                    }
                    // Nothing launched: notify the listener
                    if (AdController.getBannerAd() != null) {
                        AdController.getBannerAd().notifyBannerNotStarted();
                    }
                }
            });
        } else {
            LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{},
                    new byte[]{}, (byte) -103));
            if (AdController.getBannerAd() != null) {
                AdController.getBannerAd().notifyBannerNotStarted();
            }
        }
    }

    /**
     * Runs three checks in order and stops at the first one that fails: expiry, then cooldown,
     * then whether any plugin is ready. Example: lastShowTime 10 000, progressDelayMs 30 000, now
     * 25 000 gives false at the cooldown step, and hasReadyTask is never called. It synchronizes
     * on scrLoopOn.class.
     */
    public static synchronized boolean bestCreate() {
        LogUtil.logVerbose(logTag, fM_2.fM(new byte[]{}, (byte) -103, new byte[]{}));

        if (!deferOver.checkExpiry()) {
            LogUtil.logVerbose(logTag, fM_2.dGC_ogMGSO1jNw2KapU((byte) -103,
                    new byte[]{}, new byte[]{}));
            return false;
        }

        if (!isCooldownElapsed()) {
            LogUtil.logVerbose(logTag, fM_2.dGC_ogMGSO1jNw2KapU((byte) -103,
                    new byte[]{}, new byte[]{}));
            return false;
        }

        // hasReadyTask takes the same class monitor again. Java monitors are reentrant, so this
        // thread does not block on itself.
        boolean hasReady = hasReadyTask();
        LogUtil.logVerbose(logTag, fM_2.dGC_ogMGSO1jNw2KapU((byte) -103,
                new byte[]{}, new byte[]{}) + hasReady);
        return hasReady;
    }

    @SuppressLint("NamingConventionWarning")
    public static void constructSignalSource(final int seconds) {
        LogUtil.logVerbose(logTag, fM_2.fM(new byte[]{}, (byte) -103, new byte[]{}) + seconds);
        deferOver.post(new Runnable() {
            public void run() {
                setDelayMs(seconds * 1000);
            }
        });
    }

    /**
     * Returns the value it stored, so callers can use the assignment inline.
     */
    static long setDelayMs(long value) {
        delayMs = value;
        return value;
    }

    static private void noOp() {
    }

    /**
     * Runs resetTaskCounters; seExceptionMessage calls it inside its posted task.
     */
    static void processTasks() {
        resetTaskCounters();
    }

    /**
     * Posts a task that itself calls dispatchDefault(true, false). The expiry check and the
     * SyncTask post therefore happen only when that outer task runs.
     */
    public static void startDelayed() {
        LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{},
                new byte[]{}, (byte) -103));
        deferOver.post(new Runnable() {
            @Override
            public void run() {
                dispatchDefault(true, false);
            }
        });
    }

    /**
     * For each plugin, calls resetFlags and then makes seven separate checks, each comparing one
     * counter against the same getIntSetting2 threshold. When a check fires, it zeroes a value,
     * clears a flag and triggers a follow-up call. The checks do not depend on each other, so
     * several can fire for one plugin in one pass. Example: with threshold 3 and getPriority() 3,
     * the plugin gets setPriority(0), setEnabled2(false) and retryLoad2().
     */
    private static void resetTaskCounters() {
        for (AdController adapter : deferOver.pluginsByName.values()) {
            adapter.resetFlags();

            // Reset priority counter
            if (adapter.getPriority() >= ConfigCache.getIntSetting2()) {
                LogUtil.logInfo(logTag, adapter.getPlacementKey() + fM_2.fM(new byte[]{}, (byte) -103,
                        new byte[]{}));
                adapter.setPriority(0);
                adapter.setEnabled2(false);
                adapter.retryLoad2();
            }

            // Reset retry counter
            if (adapter.getRetryCount4() >= ConfigCache.getIntSetting2()) {
                LogUtil.logInfo(logTag, adapter.getPlacementKey() + fM_2.dGC_ogMGSO1jNw2KapU((byte) -103,
                        new byte[]{}, new byte[]{}));
                adapter.setRetryCount(0);
                adapter.setPaused2(false);
                adapter.scheduleNextLoad();
            }

            // Reset session counter
            if (adapter.getSessionCount() >= ConfigCache.getIntSetting2()) {
                LogUtil.logInfo(logTag, adapter.getPlacementKey() + fM_2.dGC_ogMGSO1jNw2KapU((byte) -103,
                        new byte[]{}, new byte[]{}));
                adapter.setWeight(0);
                adapter.setClicked(false);
                adapter.scheduleLoad2();
            }

            // Reset mode counter
            if (adapter.getMode() >= ConfigCache.getIntSetting2()) {
                LogUtil.logInfo(logTag, adapter.getPlacementKey() + fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{},
                        new byte[]{}, (byte) -103));
                adapter.setPosition(0);
                adapter.setMuted4(false);
                adapter.showAd3();
            }

            // Reset max retries
            if (adapter.getMaxRetries() >= ConfigCache.getIntSetting2()) {
                LogUtil.logInfo(logTag, adapter.getPlacementKey() + fM_2.fM(new byte[]{}, (byte) -103,
                        new byte[]{}));
                adapter.setRetryCount3(0);
                adapter.setLoading(false);
                adapter.scheduleReload();
            }

            // Reset individual retry count
            if (adapter.getRetryCount() >= ConfigCache.getIntSetting2()) {
                LogUtil.logInfo(logTag, adapter.getPlacementKey() + fM_2.dGC_ogMGSO1jNw2KapU((byte) -103,
                        new byte[]{}, new byte[]{}));
                adapter.setRetryDelay(0);
                adapter.setMuted2(false);
                adapter.retryLoad();
            }

            // Reset error code counter
            if (adapter.getErrorCode() >= ConfigCache.getIntSetting2()) {
                LogUtil.logInfo(logTag, adapter.getPlacementKey() + fM_2.dGC_ogMGSO1jNw2KapU((byte) -103,
                        new byte[]{}, new byte[]{}));
                adapter.setRetryCount2(0);
                adapter.setMuted3(false);
                adapter.reportFailure();
            }
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void heaQueue() {
        deferOver.post(new Runnable() {
            @Override
            public void run() {
                EventTracker.getInstance().recordEvent();
            }
        });
        dispatchDefault(false, true);
    }

    @SuppressLint("NamingConventionWarning")
    public static void inOve() {
        LogUtil.logVerbose(logTag, fM_2.dGC_ogMGSO1jNw2KapU((byte) -103, new byte[]{},
                new byte[]{}));
        deferOver.post(new ViewCleanupTask(), msPerSecond);
    }

    @SuppressLint("NamingConventionWarning")
    public static void invoNa() {
        LogUtil.logVerbose(logTag, fM_2.dGC_ogMGSO1jNw2KapU((byte) -103, new byte[]{},
                new byte[]{}));
        for (AdController adapter : deferOver.pluginsByName.values()) {
            adapter.show2();
        }
        // Zeroing progressDelayMs and delayMs here makes isCooldownElapsed and isDelayElapsed pass
        // once the clock has reached their stored timestamps.
        if (ConfigCache.getBooleanSetting57()) {
            symbolFormEnabled = false;
            inOveEnabled = false;
            restartAllowed = true;
            progressDelayMs = 0;
            delayMs = 0;
        }
    }

    /**
     * Only logs and records a start time through AdController.markStartTime.
     */
    public static void marsPlaOperating() {
        LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{},
                new byte[]{}, (byte) -103));
        AdController.markStartTime();
    }

    /**
     * True when any plugin is native-enabled and either isReady6 is true or the defer state is
     * IGNORE_READINESS, which waives the readiness check. Returns false for an empty map.
     */
    public static boolean hasActiveTask() {
        synchronized (scrLoopOn.class) {
            for (AdController adapter : deferOver.pluginsByName.values()) {
                if (adapter.isNativeEnabled() &&
                        (adapter.isReady6() || deferOver.getDeferState() == DeferState.IGNORE_READINESS))
                    return true;
            }
            return false;
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void placementNeScreen() {
        LogUtil.logVerbose(logTag, fM_2.dGC_ogMGSO1jNw2KapU((byte) -103, new byte[]{},
                new byte[]{}));
    }

    @SuppressLint("NamingConventionWarning")
    public static void postProgressCo(final int seconds) {
        LogUtil.logVerbose(logTag, fM_2.fM(new byte[]{}, (byte) -103, new byte[]{}) + seconds);
        deferOver.post(new Runnable() {
            public void run() {
                progressDelayMs = seconds * 1000;
                // Any whole number of seconds of 1 or more meets the 290 threshold. The adShown
                // flag keeps later calls from moving lastShowTime forward.
                if (progressDelayMs >= 290 && !AdController.adShown) {
                    AdController.lastShowTime = System.currentTimeMillis();
                    AdController.adShown = true;
                }
            }
        });
    }

    /**
     * Returns false while the current time is before lastShowTime plus progressDelayMs, and logs
     * the remaining time in whole seconds. Example: lastShowTime 100 000, delay 30 000, now 112
     * 500 gives remaining (130 000 − 112 500) / 1000 = 17.
     */
    public static boolean isCooldownElapsed() {
        long currentTime = System.currentTimeMillis();

        if (currentTime < AdController.lastShowTime + progressDelayMs) {
            LogUtil.logError(logTag, String.format(fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{},
                    (byte) -103), progressDelayMs));
            // Integer division drops the fraction, so 17.5 seconds left is logged as 17.
            long remaining = (AdController.lastShowTime + progressDelayMs - currentTime) / msPerSecond;
            LogUtil.logVerbose(fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -103),
                    fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -103)
                    + progressDelayMs / msPerSecond
                    + fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -103)
                    + remaining
                    + fM_2.dGC_ogMGSO1jNw2KapU((byte) -103, new byte[]{}, new byte[]{}));
            return false;
        } else {
            // Once the cooldown is over, it logs how many whole seconds have passed since the
            // cooldown ended.
            LogUtil.logVerbose(fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -103),
                    fM_2.fM(new byte[]{}, (byte) -103, new byte[]{})
                    + progressDelayMs / msPerSecond
                    + fM_2.dGC_ogMGSO1jNw2KapU((byte) -103, new byte[]{}, new byte[]{})
                    + (currentTime - AdController.lastShowTime - progressDelayMs) / msPerSecond
                    + fM_2.dGC_ogMGSO1jNw2KapU((byte) -103, new byte[]{}, new byte[]{}));
            return true;
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void schResolution() {
        LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{},
                new byte[]{}, (byte) -103));
    }

    @SuppressLint("NamingConventionWarning")
    public static void seExceptionMessage() {
        LogUtil.logVerbose(logTag, fM_2.dGC_ogMGSO1jNw2KapU((byte) -103,
                new byte[]{}, new byte[]{}));
        deferOver.post(new Runnable() {
            public void run() {
                processTasks();
                EventTracker.getInstance().recordEvent();
            }
        });
        AdController.setDisplayMode(0);
        dispatchDefault(false, false);
    }

    @SuppressLint("NamingConventionWarning")
    public static void symbolFormPointer() {
        deferOver.post(new InitTask());
    }

    /**
     * Replays the deferred actions whose flags are set. Init is posted first, then the view
     * cleanup is scheduled; both can run in the same call.
     */
    public static void flushPending() {
        LogUtil.logVerbose(logTag, fM_2.dGC_ogMGSO1jNw2KapU((byte) -103, new byte[]{},
                new byte[]{}));
        if (symbolFormEnabled) {
            symbolFormPointer();
        }
        if (inOveEnabled) {
            inOve();
        }
    }

    /**
     * Same scan as hasActiveTask, but it requires isExpired where hasActiveTask requires
     * isNativeEnabled. IGNORE_READINESS again waives isReady6, and an empty map gives false.
     */
    public static boolean hasReadyTask() {
        synchronized (scrLoopOn.class) {
            for (AdController adapter : deferOver.pluginsByName.values()) {
                if (adapter.isExpired() &&
                        (adapter.isReady6() || deferOver.getDeferState() == DeferState.IGNORE_READINESS)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Works like isCooldownElapsed, but against AdController.lastLoadTime and delayMs, and uses
     * logTag for every line. Example: delayMs 5000, lastLoadTime 40 000, now 42 100 gives false,
     * with (45 000 − 42 100) / 1000 = 2 seconds remaining.
     */
    public static boolean isDelayElapsed() {
        long currentTime = System.currentTimeMillis();

        if (currentTime < AdController.lastLoadTime + delayMs) {
            LogUtil.logError(logTag, String.format(fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{},
                    (byte) -103), delayMs));
            long remaining = (AdController.lastLoadTime + delayMs - currentTime) / msPerSecond;
            LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -103)
                    + delayMs / msPerSecond
                    + fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -103)
                    + remaining
                    + fM_2.dGC_ogMGSO1jNw2KapU((byte) -103, new byte[]{}, new byte[]{}));
            return false;
        } else {
            LogUtil.logVerbose(logTag, fM_2.fM(new byte[]{}, (byte) -103, new byte[]{})
                    + delayMs / msPerSecond
                    + fM_2.dGC_ogMGSO1jNw2KapU((byte) -103, new byte[]{}, new byte[]{})
                    + (currentTime - AdController.lastLoadTime - delayMs) / msPerSecond
                    + fM_2.dGC_ogMGSO1jNw2KapU((byte) -103, new byte[]{}, new byte[]{}));
            return true;
        }
    }

    /**
     * Builds the candidate steps and lets the selector launch the best one.
     */
    static boolean buildTaskList(final boolean logEnabled) {
        // Steps are added in a fixed order, and this list order is the order the array is handed
        // to BestCandidateSelector.
        List<AdChainStep> steps = new ArrayList<>();

        // Get configuration values
        final float scaleFactor = ConfigCache.getFloatSetting22();
        // Both weights are read once. The anonymous factories below capture them, so every quote
        // in this build uses the same values.
        final float scoreWeight = ConfigCache.getFloatSetting5();

        LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -103)
                + scoreWeight);
        LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -103)
                + scaleFactor);

        // The first step is always added; getBooleanSetting46 picks which mapper and consumer pair
        // it gets.
        AdChainStep firstStep = new AdChainStep();
        if (ConfigCache.getBooleanSetting46()) {
            firstStep.label = fM_2.fM(new byte[]{}, (byte) -103, new byte[]{});
            firstStep.factory = new ValueMapper();
            firstStep.consumer = new OverlayAdder(logEnabled);
        } else {
            firstStep.label = fM_2.fM(new byte[]{}, (byte) -103, new byte[]{});
            firstStep.factory = new ScoreMapper();
            firstStep.consumer = new ResetConsumer(logEnabled);
        }
        steps.add(firstStep);

        // The scaled step is added only when getBooleanSetting38 is on, and its factory is built
        // with scaleFactor.
        if (ConfigCache.getBooleanSetting38()) {
            AdChainStep scaledStep = new AdChainStep();
            scaledStep.label = fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -103);
            scaledStep.factory = new ScalingFunction(scaleFactor);
            scaledStep.consumer = new ResetViewConsumer(logEnabled);
            steps.add(scaledStep);
        }

        // The weighted step reads the same switch, so it can only exist together with the scaled
        // step. It is also left out, with a log line, when AdController.debugEnabled is true.
        final boolean weightedStepEnabled = ConfigCache.getBooleanSetting38();
        if (weightedStepEnabled) {
            AdChainStep weightedStep = new AdChainStep();
            weightedStep.label = fM_2.dGC_ogMGSO1jNw2KapU((byte) -103, new byte[]{}, new byte[]{});
            weightedStep.factory = new ScaledFactory(scoreWeight);
            weightedStep.consumer = new WeightedStepConsumer(logEnabled);
            if (!AdController.debugEnabled) {
                steps.add(weightedStep);
            } else {
                LogUtil.logVerbose(logTag, fM_2.fM(new byte[]{}, (byte) -103, new byte[]{}));
            }
        }

        // Slot steps 2, 7 and 9 share the same switches
        final boolean slotStepsEnabled = weightedStepEnabled
                && ConfigCache.getBooleanSetting36();

        // Slot steps 2, 7 and 9 need both switch 38 and switch 36. Each one is dropped when
        // debugEnabled is true.
        if (slotStepsEnabled) {
            AdChainStep slot2Step = new AdChainStep();
            slot2Step.label = fM_2.dGC_ogMGSO1jNw2KapU((byte) -103, new byte[]{}, new byte[]{});
            // The price comes from pollBestScore(2). A negative score is kept unscaled, and any
            // other score is multiplied by scoreWeight; basePrice always keeps the raw score.
            // Example: score 1.5 and weight 0.8 give price 1.2 and base 1.5, while score −1 gives
            // price −1.
            slot2Step.factory = new ResultFactory() {
                @Override
                public PriceQuote apply(AdController adapter) {
                    PriceQuote quote = new PriceQuote();
                    quote.setPrice(adapter.pollBestScore(2));
                    quote.setBasePrice(adapter.pollBestScore(2));

                    if (adapter.pollBestScore(2) < 0) {
                        quote.setPrice(adapter.pollBestScore(2));
                    } else {
                        quote.setPrice(adapter.pollBestScore(2) * scoreWeight);
                    }
                    return quote;
                }
            };
            // Attaches the plugin to the interstitial layout at full width and height with id
            // −1001 and slot 2, and shows it on deferOver.currentActivity. It reports status only
            // when logEnabled is true, then marks AdController.layoutShown.
            slot2Step.consumer = new AdConsumer() {
                @Override
                public void accept(AdController adapter) {
                    LogUtil.logVerbose(logTag, adapter.getPlacementKey()
                            + fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -124));

                    adapter.attachLayout(AdController.getInterstitialLayout(),
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, 2);
                    adapter.showAdForSlot(deferOver.currentActivity, -1001, 2, null);

                    if (logEnabled) {
                        StatusReporter.reportStatus(adapter.getPlacementKey());
                    }

                    AdController.layoutShown = true;
                }
            };
            if (!AdController.debugEnabled) {
                steps.add(slot2Step);
            } else {
                LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -103));
            }
        }

        if (slotStepsEnabled) {
            AdChainStep slot7Step = new AdChainStep();
            slot7Step.label = fM_2.dGC_ogMGSO1jNw2KapU((byte) -103, new byte[]{}, new byte[]{});
            // Same pricing rule as slot 2, using pollBestScore(7).
            slot7Step.factory = new ResultFactory() {
                @Override
                public PriceQuote apply(AdController adapter) {
                    PriceQuote quote = new PriceQuote();
                    quote.setPrice(adapter.pollBestScore(7));
                    quote.setBasePrice(adapter.pollBestScore(7));

                    if (adapter.pollBestScore(7) < 0) {
                        quote.setPrice(adapter.pollBestScore(7));
                    } else {
                        quote.setPrice(adapter.pollBestScore(7) * scoreWeight);
                    }
                    return quote;
                }
            };
            // Same display sequence as slot 2, with slot number 7 passed to both attachLayout and
            // showAdForSlot.
            slot7Step.consumer = new AdConsumer() {
                @Override
                public void accept(AdController adapter) {
                    LogUtil.logVerbose(logTag, adapter.getPlacementKey()
                            + fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -125));

                    adapter.attachLayout(AdController.getInterstitialLayout(),
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, 7);
                    adapter.showAdForSlot(deferOver.currentActivity, -1001, 7, null);

                    if (logEnabled) {
                        StatusReporter.reportStatus(adapter.getPlacementKey());
                    }

                    AdController.layoutShown = true;
                }
            };
            if (!AdController.debugEnabled) {
                steps.add(slot7Step);
            } else {
                LogUtil.logVerbose(logTag, fM_2.dGC_ogMGSO1jNw2KapU((byte) -103, new byte[]{}, new byte[]{}));
            }
        }

        if (slotStepsEnabled) {
            AdChainStep slot9Step = new AdChainStep();
            slot9Step.label = fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -103);
            // Same pricing rule as slot 2, using pollBestScore(9).
            slot9Step.factory = new ResultFactory() {
                @Override
                public PriceQuote apply(AdController adapter) {
                    PriceQuote quote = new PriceQuote();
                    quote.setPrice(adapter.pollBestScore(9));
                    quote.setBasePrice(adapter.pollBestScore(9));

                    if (adapter.pollBestScore(9) < 0) {
                        quote.setPrice(adapter.pollBestScore(9));
                    } else {
                        quote.setPrice(adapter.pollBestScore(9) * scoreWeight);
                    }
                    return quote;
                }
            };
            // Same display sequence as slot 2, with slot number 9.
            slot9Step.consumer = new AdConsumer() {
                @Override
                public void accept(AdController adapter) {
                    LogUtil.logVerbose(logTag, adapter.getPlacementKey()
                            + fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -125));

                    adapter.attachLayout(AdController.getInterstitialLayout(),
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, 9);
                    adapter.showAdForSlot(deferOver.currentActivity, -1001, 9, null);

                    if (logEnabled) {
                        StatusReporter.reportStatus(adapter.getPlacementKey());
                    }

                    AdController.layoutShown = true;
                }
            };
            if (!AdController.debugEnabled) {
                steps.add(slot9Step);
            } else {
                LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -103));
            }
        }

        // The rate step and the progress step both depend on getBooleanSetting26.
        if (ConfigCache.getBooleanSetting26()) {
            AdChainStep rateStep = new AdChainStep();
            rateStep.label = fM_2.fM(new byte[]{}, (byte) -103, new byte[]{});
            // The price is getRateValue. When getBooleanSetting60 is on, the rate is exactly 0,
            // and the shortKey of the placement id equals getStringByKeys, the price becomes 9999
            // while basePrice stays 0.
            rateStep.factory = new ResultFactory() {
                @Override
                public PriceQuote apply(AdController adapter) {
                    PriceQuote quote = new PriceQuote();
                    quote.setPrice(adapter.getRateValue());
                    quote.setBasePrice(adapter.getRateValue());

                    String codeAlias = AdController.shortKey(adapter.getPlacementId());
                    LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{},
                            (byte) -125) + codeAlias);

                    if (ConfigCache.getBooleanSetting60()) {
                        // The comparison calls equals on the ConfigCache string, with codeAlias as
                        // the argument.
                        if (adapter.getRateValue() == 0 && ConfigCache.getStringByKeys().equals(codeAlias)) {
                            quote.setPrice(9999);
                        }
                    }
                    return quote;
                }
            };
            // On launch, posts a timeout check, sets the threshold to 0.0, reports status when
            // logEnabled is true, and sends the placement key to serverPair.
            rateStep.consumer = new AdConsumer() {
                @Override
                public void accept(AdController adapter) {
                    LogUtil.logVerbose(logTag, adapter.getPlacementKey()
                            + fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -125));

                    adapter.postTimeoutCheck();
                    adapter.setThreshold(0.0);

                    if (logEnabled) {
                        StatusReporter.reportStatus(adapter.getPlacementKey());
                    }

                    serverPair.deCustomClone(fM_2.fM(new byte[]{}, (byte) -125, new byte[]{}),
                            adapter.getPlacementKey());
                }
            };
            steps.add(rateStep);
        }

        if (ConfigCache.getBooleanSetting26()) {
            AdChainStep progressStep = new AdChainStep();
            progressStep.label = fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -103);
            // Same rule as the rate step, but it uses getProgress and the shortKey of
            // getAdUnitId2.
            progressStep.factory = new ResultFactory() {
                @Override
                public PriceQuote apply(AdController adapter) {
                    PriceQuote quote = new PriceQuote();
                    quote.setPrice(adapter.getProgress());
                    quote.setBasePrice(adapter.getProgress());

                    String codeAlias = AdController.shortKey(adapter.getAdUnitId2());
                    LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{},
                            (byte) -125) + codeAlias);

                    if (ConfigCache.getBooleanSetting60()) {
                        if (adapter.getProgress() == 0 && ConfigCache.getStringByKeys().equals(codeAlias)) {
                            quote.setPrice(9999);
                        }
                    }
                    return quote;
                }
            };
            // On launch, calls resetFlags2 and sets the display ratio to 0.0 before reporting.
            progressStep.consumer = new AdConsumer() {
                @Override
                public void accept(AdController adapter) {
                    LogUtil.logVerbose(logTag, adapter.getPlacementKey()
                            + fM_2.fM(new byte[]{}, (byte) -125, new byte[]{}));

                    adapter.resetFlags2();
                    adapter.setDisplayRatio(0.0);

                    if (logEnabled) {
                        StatusReporter.reportStatus(adapter.getPlacementKey());
                    }

                    serverPair.deCustomClone(fM_2.fM(new byte[]{}, (byte) -125, new byte[]{}),
                            adapter.getPlacementKey());
                }
            };
            steps.add(progressStep);
        }

        LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -103));

        // Convert list to array and execute
        AdChainStep[] stepsArray = steps.toArray(new AdChainStep[steps.size()]);
        // selectBest returns whether a step launched. The launch count and afterLaunch below
        // happen only on true.
        boolean launched = BestCandidateSelector.selectBest(stepsArray,
                fM_2.dGC_ogMGSO1jNw2KapU((byte) -103, new byte[]{}, new byte[]{}));

        if (!launched) {
            LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{}, (byte) -103));
            return false;
        }

        deferOver.incrementLaunchCount();

        // afterLaunch is called only while restartAllowed is false.
        if (!restartAllowed) {
            AdController.afterLaunch();
        }

        return true;
    }

    /**
     * When checkExpiry passes, posts a SyncTask that carries all three flags. When it fails, it
     * returns without posting anything and, unlike the stop methods, notifies no listener.
     */
    public static void dispatch(final boolean restartOnStop, final boolean forceStop,
                                final boolean singleShot) {
        LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{},
                (byte) -103));

        if (!deferOver.checkExpiry()) {
            LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{},
                    (byte) -103));
            return;
        }

        deferOver.post(new SyncTask(restartOnStop, forceStop, singleShot));
    }

    /**
     * Fixes forceStop to false; startDelayed, heaQueue, seExceptionMessage and show all go through
     * this.
     */
    public static void dispatchDefault(boolean restartOnStop, boolean singleShot) {
        dispatch(restartOnStop, false, singleShot);
    }

    /**
     * Third launcher, for auto-load-enabled plugins, which are started with showAd2. Both paths
     * report AdController.adUnitId4. The ranked path also requires isReady6 and
     * getBooleanSetting35. Failure is sent to AdController.getCurrentCallback().
     */
    public static void stopTasks() {
        LogUtil.logVerbose(logTag, fM_2.fcBlyIUBfMn6ZbDE2(new byte[]{}, new byte[]{},
                (byte) -103));

        if (deferOver.checkExpiry()) {
            deferOver.post(new Runnable() {
                @Override
                public void run() {
                    if (deferOver.getDeferState() != DeferState.SEQUENTIAL
                            && deferOver.getDeferState() != DeferState.PRIORITIZED) {
                        // First eligible plugin, any order
                        for (AdController adapter : deferOver.pluginsByName.values()) {
                            if (adapter.isAutoLoadEnabled()) {
                                LogUtil.logVerbose(logTag, fM_2.dGC_ogMGSO1jNw2KapU((byte) -125,
                                        new byte[]{}, new byte[]{}) + adapter.getPlacementKey());

                                adapter.showAd2();
                                deferOver.incrementLaunchCount();

                                serverPair.deCustomClone(fM_2.fM(new byte[]{}, (byte) -125, new byte[]{}),
                                        adapter.getPlacementKey() + fM_2.dGC_ogMGSO1jNw2KapU((byte) -125,
                                        new byte[]{}, new byte[]{}) + AdController.adUnitId4);
                                return;
                            }
                        }
                    } else {
                        // Sequential execution
                        ArrayList<RankedEntry> list = deferOver.getRunningPlugins();
                        // The first ranked entry that passes every check wins; exceptions are
                        // logged per entry, and the walk continues with the next one.
                        for (int i = 0; i < list.size(); i++) {
                            RankedEntry entry = list.get(i);
                            LogUtil.logVerbose(logTag, fM_2.dGC_ogMGSO1jNw2KapU((byte) -125,
                                    new byte[]{}, new byte[]{}) + entry.getName());

                            try {
                                AdController adapter = deferOver.pluginsByName.get(entry.getName());
                                if (adapter != null && adapter.isAutoLoadEnabled() && adapter.isReady6()
                                        && ConfigCache.getBooleanSetting35()) {

                                    LogUtil.logVerbose(logTag, fM_2.fM(new byte[]{}, (byte) -125,
                                            new byte[]{}) + entry.getName());
                                    serverPair.deCustomClone(fM_2.fM(new byte[]{}, (byte) -125, new byte[]{}),
                                            adapter.getPlacementKey() + fM_2.dGC_ogMGSO1jNw2KapU((byte) -125,
                                            new byte[]{}, new byte[]{}) + AdController.adUnitId4);

                                    adapter.showAd2();
                                    entry.increment();
                                    deferOver.incrementLaunchCount();
                                    return;
                                }
                            } catch (Exception ex) {
                                LogUtil.logError(logTag, ex.getMessage());
                            }
                        }

                        // An empty ranked list returns without calling notifyNotStarted on the
                        // current callback.
                        if (list.size() == 0)
                            return;
                    }

                    // Nothing launched: notify the listener
                    if (AdController.getCurrentCallback() != null) {
                        AdController.getCurrentCallback().notifyNotStarted();
                    }
                }
            });
        } else {
            LogUtil.logVerbose(logTag, fM_2.dGC_ogMGSO1jNw2KapU((byte) -103,
                    new byte[]{}, new byte[]{}));
            if (AdController.getCurrentCallback() != null) {
                AdController.getCurrentCallback().notifyNotStarted();
            }
        }
    }

    /** Set by InitTask from the config; true once the loop's plugins are initialised. */
    public static boolean configSwitchOn = false;
    public static boolean initialized = false;

    /** enLoad's names: an interstitial may be shown now; show it. */
    public static boolean isAvailable() { return bestCreate(); }
    /**
     * Returns before anything is shown, because it only asks dispatch to post a SyncTask. Nothing
     * is posted when checkExpiry fails.
     */
    public static void show() { dispatchDefault(false, false); }
}
