/*
 * Routes ad display requests to the AdManager instances held in deferOver.pluginRegistry, and
 * decides between a network ad, a popup from scrLoopOn, or nothing. initialize must run before
 * dispatchResume does any work; it starts each eligible manager, installs one shared full-screen
 * RelativeLayout overlay, and registers this object for onReady callbacks. showAd passes a request
 * through a series of gates (expiry, allowance, interval, cooldown), then a popup mode for type 2,
 * then score-based selection, then either an ordered list or a walk of the registry.
 * shownPositions and the pending* fields are instance state shared by showAd, onReady and hideAds;
 * timing state lives in static AdManager fields.
 */
package garbeMex.natHand.exportDebPattern.shutdown;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.cursConsoleData.deviceInfo.config.AdConfig;
import garbeMex.natHand.exportDebPattern.deferOver;
import garbeMex.natHand.exportDebPattern.ZeroScoreFunction;
import garbeMex.natHand.exportDebPattern.NoOpConsumer;
import garbeMex.natHand.exportDebPattern.SelectionMode;
import garbeMex.natHand.exportDebPattern.scrLoopOn;
import garbeMex.natHand.exportDebPattern.BestMatchSelector;
import garbeMex.natHand.exportDebPattern.ConfigHolder;
import garbeMex.natHand.crypto.FileLogger;
import garbeMex.natHand.crypto.DensityUtil;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import crypto.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import app.ads.banner.ScoreItem;
import app.ads.banner.api.AdEventCallback;
import app.ads.banner.api.AdManager;

/**
 * Acts as the AdEventCallback registered in initialize, so onReady arrives here once the ad layer
 * reports it is ready. Ad types are passed around as plain ints (0, 1, 2, 3, 6, 7, 8, 9, 10), and
 * positions as ints where negative values such as -1000 to -1005 select fixed slots.
 */
public class PopupManager implements AdEventCallback {

    private static final String LOG_TAG = StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{});

    /**
     * Set once by initialize and never cleared in this class; dispatchResume does nothing until it
     * is true.
     */
    private boolean initialized = false;
    private boolean disabled = false;
    public static final String KEY_NAME = StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{});

    public static final int RETRY_LIMIT = 5;

    /**
     * Horizontal offset, in dp, that showPopupForCode uses for its corner slots, measured either
     * from the left edge or from the right edge of the screen.
     */
    private static final int EDGE_MARGIN_DP = 40;
    /**
     * Width and height, in dp, of the small slots that showPopupForCode lays out.
     */
    private static final int PADDING_DP = 10;

    // Pages to load ads
    public static final int[] pageIds =
            {};

    /**
     * Guards addContentView in initialize so the overlay container is added to an activity at most
     * once, even if the cached layout is later missing again.
     */
    private boolean containerAdded = false;

    /**
     * The pending* fields and activity hold the last type 2 request made while getCountNu3() is 2,
     * so that onReady can replay it. They stay null or zero until such a request has been made.
     */
    public boolean pendingForce;
    public Activity activity;
    public int pendingPosition;
    public int pendingType;
    public String pendingPlacement;
    public boolean pendingTrackEvent;
    @Override
    public void onReady() {
        FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}));
        // Only mode 2 stores a pending request, so the replay is limited to that mode. In any
        // other mode the callback only logs.
        if (AdConfig.getCountNu3() == 2) {
            FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}));
            showAd(activity, pendingPosition, pendingType, pendingPlacement, pendingForce, pendingTrackEvent, true);
        }
    }


    /**
     * Maps a position to whether showAd has been asked for it. The shuffle and rotation path
     * refuses positions that are missing or false. hideAds(-1) empties the map.
     */
    private Map<Integer, Boolean> shownPositions = new HashMap<>();

    /**
     * Passes an activity resume to every registered manager so each can record impressions. It
     * returns early when the manager is disabled or initialize has not yet run.
     */
    public void dispatchResume(Activity act) {
        if (disabled || !initialized) {
            return;
        }

        for (AdManager util : deferOver.pluginRegistry.values()) {
            util.trackImpressions(act);
        }
    }

    /**
     * Shows one ad of type whichAd through the given manager and then asks the manager to load
     * that type. Types 2, 6, 7 and 9 always go to the fixed position -1001 in the shared overlay.
     * Types 0, 8 and 10 are placed at the caller's position, and only when tag is non-empty. Any
     * other type gets no slot here but is still loaded. The show argument lets a forced-display
     * flag add the suffix to the event label.
     */
    static void showOnView(AdManager util, int position, boolean hidden, String tag, Activity act, int whichAd, boolean show) {
        boolean checkAM;
        // checkAM is true only when the Zeta2 feature is on and this manager already holds cached
        // items for this position and type.
        if (AdConfig.isFlagZeta2() && util.hasCachedItems(position, whichAd)) {
            checkAM = true;
        } else {
            checkAM = false;
        }
        String flag1;
        // The suffix flag1 is appended to the reported label only when display is forced (globally
        // or by show) and the ad is actually cached. A forced but uncached ad therefore reports
        // the plain label.
        if (AdConfig.isFlagOscar() || show) {
            if (checkAM) {
                flag1 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{});
            } else {
                flag1 = "";
            }
        } else {
            flag1 = "";
        }
        // Callers in this class pass showAd's trackEvent here, so this extra event matches the one
        // the shuffle path sends when trackEvent is true.
        if (hidden) {
            serverPair.deCustomClone(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}),
                    StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}) + getPlacementName(whichAd));
        }
        serverPair.deCustomClone(StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}),
                StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}) + getPlacementName(whichAd) + flag1);
        FileLogger.logWarning(LOG_TAG, util.buildEndpoint() + StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{})
                + position + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81) + whichAd);

        if (whichAd == 2) {
            util.showSlot(AdManager.getTopLayout(), new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT), -1001, whichAd);
        }
        if (whichAd == 7) {
            util.showInLayout2(AdManager.getTopLayout(), new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT), -1001, whichAd);
        }
        if (whichAd == 9) {
            util.showInLayout(AdManager.getTopLayout(), new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT), -1001, whichAd);
        }
        if (whichAd == 6) {
            util.showSlot(AdManager.getTopLayout(), new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT), -1001, whichAd);
        }
        if (!TextUtils.isEmpty(tag)) {
            if (whichAd == 0) {
                util.showSlot(AdManager.getTopLayout(), new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT), position, whichAd);
            }
            if (whichAd == 8) {
                util.showInLayout2(AdManager.getTopLayout(), new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT), position, whichAd);
            }
            if (whichAd == 10) {
                util.showInLayout(AdManager.getTopLayout(), new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT), position, whichAd);
            }
        }
        // Runs after the slot is placed, so a manager that renders into the slot already has a
        // view to fill.
        util.loadForType(act, position, whichAd, tag);
        // Only types accepted by AdManager.isSupportedMode mark the resume state; the other types
        // leave it alone.
        if (AdManager.isSupportedMode(whichAd)) {
            AdManager.markResume();
        }
        SplashOverlay.showMessage(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}), util.buildEndpoint());
    }

    /**
     * Safe to call more than once. The flag is set before managers are started, so a second call,
     * including one made during startFlow, returns at once.
     */
    public void initialize(Activity act) {
        FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}));
        if (initialized) {
            return;
        }
        initialized = true;
        for (AdManager util : deferOver.pluginRegistry.values()) {
            // A manager without consent is skipped unless the resolved mode is FORCED. In FORCED
            // mode every registered manager is started.
            if (!util.hasConsent() && deferOver.resolveMode() != SelectionMode.FORCED) {
                continue;
            }
            FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}));
            util.startFlow(act);
        }

        // Creates the shared overlay only when none is cached. The new layout spans the whole
        // content area, so later slots can be positioned anywhere on screen.
        if (AdManager.getTopLayout() == null) {
            AdManager.setCachedLayout(new RelativeLayout(act));
            if (!containerAdded) {
                containerAdded = true;
                act.addContentView(AdManager.getTopLayout(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // Registering this object as listener is what routes onReady here. The ResumeTask is built
        // with this activity and handed to AdManager as the pending callback.
        AdManager.setListener2(this);
        AdManager.setPendingCallback(new ResumeTask(this, act));
    }

    /**
     * Returns true when enough time has passed since AdManager.elapsedTime. The wait comes from a
     * config value in seconds, and it falls back to 1 second when the value does not parse
     * (Integer.parseInt also throws NumberFormatException on null). For example, a value of "30"
     * gives 30000 ms; if elapsedTime is T, a call at T+12000 logs 18 seconds left and returns
     * false, while a call at T+31000 logs 1 second over and returns true.
     */
    public static boolean checkInterval() {
        int interval;

        try {
            interval = Integer.parseInt(AdConfig.getValue(StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}),
                    StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{})));
        } catch (NumberFormatException e) {
            FileLogger.logDebug(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}));

            interval = 1;
        }

        // Converts seconds to milliseconds so the value can be compared with
        // System.currentTimeMillis().
        interval = interval * 1000;
        FileLogger.logInfo(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81) + interval);

        long now = System.currentTimeMillis();
        // The comparison is strict, so a call at exactly elapsedTime + interval is allowed.
        if ((now < (AdManager.elapsedTime + interval))) {
            FileLogger.logDebug(LOG_TAG, String.format(StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}),
                    interval));

            FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81) + (interval / 1000)
                    + StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{})
                    + ((AdManager.elapsedTime + interval - now) / 1000)
                    + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}));
            return false;
        }

        FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}) + (interval / 1000)
                + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81)
                + ((now - AdManager.elapsedTime - interval) / 1000)
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}));
        return true;
    }

    /**
     * Builds a list of named candidates, each pairing a scorer with an action, for the overlay
     * family of types. BestMatchSelector.pickBest then chooses among them, and its boolean result
     * tells showAd whether to stop there. The whichAd parameter does not affect which candidates
     * are built.
     */
    private static boolean showFirstAvailable(Activity act, int position, int whichAd,
                                                     boolean hidden, String tag) {
        List<ConfigHolder> buckets = new ArrayList<>();
        ConfigHolder entry = new ConfigHolder();
        entry.name = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81);
        entry.scorer = new ParamTwoFunction();
        entry.action = new ActionConsumerTwo(position, hidden, tag, act);
        buckets.add(entry);

        entry = new ConfigHolder();
        entry.name = StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{});
        entry.scorer = new ParamSevenFunction();
        entry.action = new ActionConsumerSeven(position, hidden, tag, act);
        buckets.add(entry);

        entry = new ConfigHolder();
        entry.name = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81);
        // Scores a manager by its best score for type 9; the matching action shows type 9, forced
        // when isForceOverlay is set.
        entry.scorer = new ZeroScoreFunction() {
            @Override
            public Double apply(AdManager util) {
                return util.getBestScore(9);
            }
        };
        entry.action = new NoOpConsumer() {
            @Override
            public void accept(AdManager name) {
                showOnView(name, position, hidden, tag, act, 9, AdConfig.isForceOverlay());
            }
        };
        buckets.add(entry);

        // The type 6 candidate is offered only when the Psi flag is on. Its action also sets
        // AdManager.overlayShown once the ad is shown.
        if (AdConfig.isFlagPsi()) {
            entry = new ConfigHolder();
            entry.name = StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{});
            entry.scorer = new ZeroScoreFunction() {
                @Override
                public Double apply(AdManager instance) {
                    return instance.getBestScore(6);
                }
            };
            entry.action = new NoOpConsumer() {
                @Override
                public void accept(AdManager manager) {
                    showOnView(manager, position, hidden, tag, act, 6, AdConfig.isForceOverlay());
                    AdManager.overlayShown = true;
                }
            };
            buckets.add(entry);
        }

        FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81));

        // The list is copied into an array because pickBest takes ConfigHolder[]. The second
        // argument is a label for this group of candidates.
        boolean selected = BestMatchSelector.pickBest(buckets.toArray(new ConfigHolder[buckets.size()]),
                StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81));

        if (!selected) {
            FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}));
            return false;
        }
        return true;
    }

    /**
     * Works the same way as showFirstAvailable, but for interstitial types 0, 8 and 10. Each
     * action forces display when either the global interstitial flag or that manager's own forced
     * flag is set.
     */
    private static boolean showFallback(Activity act, int position, int whichAd,
                                               boolean hidden, String tag) {
        List<ConfigHolder> buckets = new ArrayList<>();
        ConfigHolder entry = new ConfigHolder();
        entry.name = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81);
        entry.scorer = new ZeroScoreFunction() {
            @Override
            public Double apply(AdManager instance) {
                return instance.getBestScore(0);
            }
        };
        entry.action = new NoOpConsumer() {
            @Override
            public void accept(AdManager instance) {
                showOnView(instance, position, hidden, tag, act, 0,
                        AdConfig.isForceInterstitial() || instance.isInterstitialForced());
            }
        };
        buckets.add(entry);

        entry = new ConfigHolder();
        entry.name = StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{});
        entry.scorer = new ZeroScoreFunction() {
            @Override
            public Double apply(AdManager instance) {
                return instance.getBestScore(8);
            }
        };
        entry.action = new NoOpConsumer() {
            @Override
            public void accept(AdManager instance2) {
                showOnView(instance2, position, hidden, tag, act, 8,
                        AdConfig.isForceInterstitial() || instance2.isInterstitialForced());
            }
        };
        buckets.add(entry);

        entry = new ConfigHolder();
        entry.name = StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{});
        entry.scorer = new ZeroScoreFunction() {
            @Override
            public Double apply(AdManager instance3) {
                return instance3.getBestScore(10);
            }
        };
        entry.action = new NoOpConsumer() {
            @Override
            public void accept(AdManager instance4) {
                showOnView(instance4, position, hidden, tag, act, 10,
                        AdConfig.isForceInterstitial() || instance4.isInterstitialForced());
            }
        };

        buckets.add(entry);

        FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81));

        boolean selected = BestMatchSelector.pickBest(buckets.toArray(new ConfigHolder[buckets.size()]),
                StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}));

        if (!selected) {
            FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}));
            return false;
        }
        return true;
    }

    /**
     * Readiness is read from the static AdManager.loaded, so every PopupManager instance gets the
     * same answer.
     */
    public boolean isSdkReady() {
        return AdManager.loaded;
    }

    /**
     * Answers whether showAd has something it could display for this position and type, checked in
     * three steps. First, global force flags win outright, and the Oscar flag allows every type.
     * Second, a manager that forces interstitials allows types 0, 8 and 10. Third, any manager
     * with cached items allows the request, provided it has consent or the mode is FORCED.
     */
    public boolean canShow(int position, int whichAd) {
        FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81) + position
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}) + whichAd);

        // Java's && binds tighter than ||, so the overlay term reads as isForceOverlay() && (type
        // 2 or 7), in the same way as the terms around it.
        if (AdConfig.isFlagOscar() || (AdConfig.isForceInterstitial() && (whichAd == 0 || whichAd == 8 || whichAd == 10))
                || (AdConfig.isForceBanner() && whichAd == 1) || (AdConfig.isForceOverlay()) && (whichAd == 2 || whichAd == 7)
                || (AdConfig.isForceReward() && whichAd == 3)) {
            return true;
        }

        for (AdManager list : deferOver.pluginRegistry.values()) {
            if (list.isInterstitialForced() && (whichAd == 0 || whichAd == 8 || whichAd == 10)) {
                return true;
            }
        }

        for (AdManager util : deferOver.pluginRegistry.values()) {
            if (util.hasCachedItems(position, whichAd)
                    && (util.hasConsent() || deferOver.resolveMode() == SelectionMode.FORCED)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Main entry for displaying an ad. Gates run in order and any of them can end the call:
     * expiry, allowance, interval for type 0, and cooldown for types 0, 8 and 10. Next, type 2
     * requests pass through the popup mode given by getCountNu3(). Then come score-based selection
     * and finally the per-manager walk. If nothing is shown, the method ends by reporting the
     * request and, for type 2, sending the default parameters.
     */
    public void showAd(
            Activity
            act,
            int position,
            int whichAd,
            String tag,
            boolean hidden,
            boolean trackEvent,
            boolean loadAll
    ) {
        FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}) + position
                + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81) + whichAd
                + StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}) + tag);

        // Cleared before any gate runs, so a rejected request still leaves adVisible false.
        AdManager.adVisible = false;
        // Recorded before the gates, so a position counts as requested even if a later gate
        // rejects it. The shuffle branch below depends on this entry.
        shownPositions.put(position, true);

        // Nothing is shown until deferOver reports expiry, and then only while isShowAllowed
        // holds.
        if (!deferOver.isExpired())
            return;

        if (!deferOver.isShowAllowed()) {
            return;
        }

        // Position -1000 skips both the interval check and markStop for type 0. Every other type 0
        // request must pass checkInterval and then calls markStop before any ad is chosen.
        if (whichAd == 0 && position != -1000) {
            if (!checkInterval()) {
                return;
            }

            AdManager.markStop();
        }

        // Cooldown counts from AdManager.lastLoadTime. For example, with a cooldown of 60000 ms
        // and a last load 20000 ms ago, a type 8 request is logged as an error and dropped.
        if (AdConfig.isCooldownEnabled() &&
                (whichAd == 0 || whichAd == 8 || whichAd == 10)) {
            if (System.currentTimeMillis() - AdManager.lastLoadTime < AdConfig.getCooldownMillis()) {
                FileLogger.logError(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}));
                return;
            }
        }

        // For hidden requests, the one-based JSON built by buildJsonParams is logged and also
        // handed to SplashOverlay.
        if (hidden) {
            FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81)
                    + buildJsonParams(position, whichAd));

            SplashOverlay.showMessage(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81),
                    buildJsonParams(position, whichAd));
        }

        serverPair.deCustomClone(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}),
                StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}) + getPlacementName(whichAd));

        FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}));

        // Mode 4 suppresses type 2 entirely, after the event above has already been sent.
        if (AdConfig.getCountNu3() == 4 && whichAd == 2) {
            FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81));
            return;
        }

        // In mode 0, a type 2 request is replaced by a popup only when popup fallback is on, no ad
        // can be shown for type 2, no alternative (7 or 9 under Zeta2) is available, and a popup
        // exists.
        if (AdConfig.getCountNu3() == 0 && whichAd == 2) {
            boolean checkAM = false;
            if (AdConfig.isFlagZeta2() && (canShow(position, 7)
                    || canShow(position, 9))) {
                checkAM = true;
            }
            // No ad to show: fall back to a popup if one is available
            if (AdConfig.isPopupFallback() && !canShow(position, whichAd) && !checkAM && scrLoopOn.hasPopup()) {
                scrLoopOn.showPopup();
                return;
            }
        }
        boolean m20V = false;
        // In mode 3, a fresh random number from 0 to 99 is drawn for each type 2 request. A popup
        // is chosen when getPopupPercent() is greater than that number, so a percent of 25 matches
        // draws 0 to 24, a 25 percent chance.
        if (AdConfig.getCountNu3() == 3 && whichAd == 2) {
            Random rand = new Random();
            int v = rand.nextInt(100);

            FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}) + v);

            if (AdConfig.getPopupPercent() > v) {
                m20V = true;
            }
        }
        // Stores the request so that onReady can repeat it with loadAll set. Only the latest
        // request is kept.
        if (AdConfig.getCountNu3() == 2 && whichAd == 2) {
            this.activity = act;
            this.pendingPosition = position;
            this.pendingType = whichAd;
            this.pendingPlacement = tag;
            this.pendingForce = hidden;
            this.pendingTrackEvent = trackEvent;
        }

        // Modes 1 and a mode 3 hit prefer the popup. Without popup fallback the call ends here
        // even when no popup exists. With fallback, it continues to the ads only when no popup is
        // available.
        if (((AdConfig.getCountNu3() == 1)
                || (m20V)) &&
                whichAd == 2 && !loadAll) {
            if (!AdConfig.isPopupFallback()) {
                FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}));
                if (scrLoopOn.hasPopup()) {
                    scrLoopOn.showPopup();
                }
                return;
            } else {
                if (scrLoopOn.hasPopup()) {
                    FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}));
                    scrLoopOn.showPopup();
                    return;
                }
            }
        }
        // In mode 2, the first pass shows a popup if one exists. The replay from onReady skips
        // this because loadAll is then true.
        if (AdConfig.getCountNu3() == 2
                && whichAd == 2
                && !loadAll) {
            if (scrLoopOn.hasPopup()) {
                scrLoopOn.showPopup();
                return;
            }
        }

        // Under Zeta2, overlay types (2, 7, 9) and interstitial types (0, 8, 10) are first offered
        // to score-based selection. trackEvent is passed in the hidden slot. If nothing is picked,
        // the call continues with the normal path.
        if (AdConfig.isFlagZeta2()) {
            if (whichAd == 2 || whichAd == 7 || whichAd == 9) {
                if (showFirstAvailable(act, position, whichAd, trackEvent, tag)) {
                    return;
                }
            } else if (whichAd == 0 || whichAd == 8 || whichAd == 10) {
                if (showFallback(act, position, whichAd, trackEvent, tag)) {
                    return;
                }
            }
        }


        // Shuffle and rotation walk deferOver's pending items in list order, and the first label
        // whose manager can show the ad wins; that item's hit count is then incremented. The other
        // modes walk the registry instead.
        if (deferOver.resolveMode() == SelectionMode.SHUFFLE ||
                deferOver.resolveMode() == SelectionMode.ROTATION) {
            ArrayList<ScoreItem> shuffleItems = deferOver.getPendingItems();
            // A position is served here only if shownPositions holds true for it, which is the
            // entry written at the start of this call unless hideAds cleared it in between.
            if (shownPositions.get(position) == null
                    || !shownPositions.get(position)) {
                FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{})
                        + String.valueOf(shownPositions.get(position)));
                return;
            }

            for (int i = 0; i < shuffleItems.size(); i++) {

                ScoreItem item = shuffleItems.get(i);
                FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{})
                        + item.getLabel());
                try {
                    AdManager util = deferOver.pluginRegistry.get(item.getLabel());
                    boolean checkAM = false;
                    // Under Zeta2, a cached type 7 counts as available for a type 2 request, and a
                    // cached type 8 or 10 counts for a type 0 request.
                    if (AdConfig.isFlagZeta2() && whichAd == 2) {
                        checkAM = util.hasCachedItems(position, 7);
                    }
                    boolean checkAMD = false;
                    if (AdConfig.isFlagZeta2() && whichAd == 0) {
                        checkAMD = util.hasCachedItems(position, 8) || util.hasCachedItems(position, 10);
                    }
                    if (util == null) {
                        continue;
                    }
                    // A manager is skipped unless it has the requested type cached, one of the
                    // Zeta2 alternatives applies, or a force flag covers this type.
                    if (!util.hasCachedItems(position, whichAd)
                            && !checkAM && !checkAMD
                            && !AdConfig.isFlagOscar() && !((AdConfig.isForceInterstitial() || util.isInterstitialForced())
                            && (whichAd == 0 || whichAd == 8 || whichAd == 10))
                            && !(AdConfig.isForceBanner() && whichAd == 1)
                            && !(AdConfig.isForceOverlay() && whichAd == 2)
                            && !(AdConfig.isForceReward() && whichAd == 3)
                    ) {
                        continue;
                    }
                    // In this branch consent is always required, whatever the resolved mode. This
                    // differs from canShow, which accepts FORCED mode without consent.
                    if (!util.hasConsent())
                        continue;
                    String flag1 = "";
                    if (AdConfig.isFlagOscar() || ((AdConfig.isForceInterstitial() || util.isInterstitialForced())
                            && (whichAd == 0 || whichAd == 8 || whichAd == 10))
                            || (AdConfig.isForceBanner() && whichAd == 1)
                            || (AdConfig.isForceOverlay() && whichAd == 2)
                            || (AdConfig.isForceReward() && whichAd == 3)
                    ) {
                        if (util.hasCachedItems(position, whichAd) || checkAM || checkAMD) {
                            flag1 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{});
                        }
                    }
                    if (trackEvent) {
                        serverPair.deCustomClone(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}),
                                StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{})
                                        + getPlacementName(whichAd));
                    }
                    serverPair.deCustomClone(StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}),
                            StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{})
                                    + getPlacementName(whichAd) + flag1);


                    FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81)
                            + position
                            + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81) + whichAd);
                    // The slot is placed only when a tag is given. Loading below runs either way.
                    if (!TextUtils.isEmpty(tag)) {
                        util.showSlot(AdManager.getTopLayout(), new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT), position, whichAd);
                    }

                    util.loadForType(act, position, whichAd, tag);
                    if (whichAd == 2) AdManager.markResume();
                    item.incrementHits();
                    SplashOverlay.showMessage(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}),
                            item.getLabel());
                    return;
                } catch (Exception e) {
                    FileLogger.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81),
                            e.getMessage());
                }
            }
        } else {
            // Uses the first registry manager that passes the same availability filter as the
            // shuffle branch. No consent check is made here.
            for (AdManager util : deferOver.pluginRegistry.values()) {
                boolean checkAM = false;
                if (AdConfig.isFlagZeta2() && whichAd == 2) {
                    checkAM = util.hasCachedItems(position, 7);
                }
                boolean checkAMD = false;
                if (AdConfig.isFlagZeta2() && whichAd == 0) {
                    checkAMD = util.hasCachedItems(position, 8) || util.hasCachedItems(position, 10);
                }
                if (!util.hasCachedItems(position, whichAd) && !checkAM && !checkAMD
                        && !AdConfig.isFlagOscar() && !((AdConfig.isForceInterstitial() || util.isInterstitialForced())
                        && (whichAd == 0 || whichAd == 8 || whichAd == 10))
                        && !(AdConfig.isForceBanner() && whichAd == 1)
                        && !(AdConfig.isForceOverlay() && whichAd == 2)
                        && !(AdConfig.isForceReward() && whichAd == 3)
                )
                    continue;

                // The return after this try runs even when a NullPointerException or
                // NoClassDefFoundError was caught. The first manager that passes the filter ends
                // the call whether or not its display succeeded.
                try {
                    String flag1 = "";
                    if (AdConfig.isFlagOscar() || (
                            (AdConfig.isForceInterstitial() || util.isInterstitialForced())
                                    && (whichAd == 0 || whichAd == 8 || whichAd == 10))
                            || (AdConfig.isForceBanner() && whichAd == 1)
                            || (AdConfig.isForceOverlay() && whichAd == 2)
                            || (AdConfig.isForceReward() && whichAd == 3)
                    ) {
                        if (util.hasCachedItems(position, whichAd) || checkAM || checkAMD) {
                            flag1 = StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{});
                        }
                    }
                    serverPair.deCustomClone(StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}),
                            StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{})
                                    + getPlacementName(whichAd) + flag1);

                    FileLogger.logWarning(LOG_TAG, util.buildEndpoint()
                            + StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(tag)) {
                        util.showSlot(AdManager.getTopLayout(), new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.MATCH_PARENT),
                                position, whichAd);
                    }
                    util.loadForType(act, position, whichAd, tag);
                    if (whichAd == 2) AdManager.markResume();
                    SplashOverlay.showMessage(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}),
                            util.buildEndpoint());
                } catch (NullPointerException e) {
                    FileLogger.logDebug(LOG_TAG, StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}));

                } catch (NoClassDefFoundError e) {

                    FileLogger.logDebug(LOG_TAG,
                            StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81));
                }
                return;
            }
        }
        // Reached only when no branch above returned, meaning no popup and no ad was shown. The
        // event still goes out with the placement label.
        serverPair.deCustomClone(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}),
                StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}) + getPlacementName(whichAd));
        // For type 2, the default full-screen parameters (-1001, 2) are sent so the overlay side
        // receives a request even when no ad was found.
        if (whichAd == 2) {
            FileLogger.logWarning(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{})
                    + buildJsonParams(-1001, 2));

            SplashOverlay.showMessage(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}),
                    buildJsonParams(-1001, 2));
        }
    }

    /**
     * Same as showAd with loadAll false, so the popup branches stay active.
     */
    public void showAdWithFlags(Activity act, int position, int whichAd, String tag, boolean hidden, boolean trackEvent) {
        showAd(act, position, whichAd, tag, hidden, trackEvent, false);
    }

    /**
     * Same as showAdWithFlags with trackEvent false.
     */
    public void showAdSimple(Activity act, int position, int whichAd, String tag, boolean hidden) {
        showAdWithFlags(act, position, whichAd, tag, hidden, false);
    }

    /**
     * Places a small PADDING_DP-square slot for one of the corner codes -1002 to -1005 in the
     * shared overlay. The codes -1005 and -1003 sit EDGE_MARGIN_DP in from the right edge, and
     * -1004 and -1002 sit that far in from the left. The codes -1003 and -1002 pass true for
     * bottom, which layoutAd treats as offsetting from the top; the other two align to the bottom.
     * For example, if the screen is 1080 px wide and dpToPx gives 120 for 40 dp, code -1005 gets a
     * left margin of 960. Any other code is only logged.
     */
    private void showPopupForCode(Context act, int code) {

        switch (code) {
            case -1005:
                // The cast to Activity throws ClassCastException when the context passed in is not
                // an Activity.
                layoutAd((AdManager.getTopLayout()),
                        DensityUtil.getScreenWidth((Activity) act) - DensityUtil.dpToPx(act, EDGE_MARGIN_DP), 0, false, -1005, 1,
                        DensityUtil.dpToPx(act, PADDING_DP), DensityUtil.dpToPx(act, PADDING_DP));
                break;
            case -1004:
                layoutAd((AdManager.getTopLayout()), DensityUtil.dpToPx(act, EDGE_MARGIN_DP), 0, false, -1004, 1,
                        DensityUtil.dpToPx(act, PADDING_DP), DensityUtil.dpToPx(act, PADDING_DP));
                break;
            case -1003:
                layoutAd((AdManager.getTopLayout()),
                        DensityUtil.getScreenWidth((Activity) act) - DensityUtil.dpToPx(act, EDGE_MARGIN_DP), 0, true, -1003, 1,
                        DensityUtil.dpToPx(act, PADDING_DP), DensityUtil.dpToPx(act, PADDING_DP));
                break;
            case -1002:
                layoutAd((AdManager.getTopLayout()), DensityUtil.dpToPx(act, EDGE_MARGIN_DP), 0, true, -1002, 1,
                        DensityUtil.dpToPx(act, PADDING_DP), DensityUtil.dpToPx(act, PADDING_DP));
                break;
            default:
                FileLogger.logDebug(LOG_TAG, StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}) + code);
                break;
        }
    }


    /**
     * Runs on the UI thread through deferOver.postUi. When the readiness test passes, it only
     * reports the default type 2 request and optionally resets the interstitial delay. Otherwise
     * it places and requests the page slots, places and requests the full-screen type 2 slot at
     * -1001, and installs a callback that hides the page slots again.
     */
    public void loadAndShow(Context context, boolean force, boolean queue, boolean onlyOnce) {
        deferOver.postUi(new Runnable() {
            @Override
            public void run() {

                FileLogger.logWarning(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -61),
                        StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -61, new byte[]{}) + AdManager.loaded);

                // With onlyOnce set, only SDK readiness ends the call early. Without it, a failed
                // TrialManager.checkTrialPeriod() also ends it early.
                if (onlyOnce ?
                        PopupManager.this.isSdkReady() :
                        PopupManager.this.isSdkReady() || !TrialManager.checkTrialPeriod()) {
                    FileLogger.logWarning(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -61),
                            StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -61)
                                    + PopupManager.this.buildJsonParams(-1001, 2));
                    SplashOverlay.showMessage(StringDecoder.decodeKeyFirst((byte) -61, new byte[]{}, new byte[]{}),
                            PopupManager.this.buildJsonParams(-1001, 2));

                    if (AdConfig.shouldResetDelay()) {
                        AdManager.setInterstitialDelay(0);
                    }
                    return;
                }

                int[] pageCodes = PopupManager.pageIds;
                int cycles = pageCodes.length;
                // Boolean.parseBoolean returns false for anything other than "true", ignoring
                // case, including null. In that case no page slots are placed and the later
                // callback does nothing.
                boolean loadPages = Boolean.parseBoolean(AdConfig.getValue(
                        StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -61),
                        StringDecoder.decodeKeyFirst((byte) -61, new byte[]{}, new byte[]{})));


                if (loadPages) {
                    try {
                        // If reading the count throws, cycles keeps its starting value, the full
                        // array length. Otherwise the configured count is capped at that length;
                        // for example, a config of 7 with 3 codes gives 3.
                        cycles = AdConfig.getInt(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -61), 0);

                        cycles = Math.min(cycles, pageCodes.length);
                        FileLogger.logWarning(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -61),
                                StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -61) + cycles);
                    } catch (Exception e) {
                        FileLogger.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -61),
                                e.getMessage());
                    }
                    if (cycles > 0) {
                        for (int i = 0; i < cycles; i++) {
                            FileLogger.logInfo(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -61),
                                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -61, new byte[]{}) + pageCodes[i]);
                            PopupManager.this.showPopupForCode(context, pageCodes[i]);
                            // Each page is requested as a hidden type 1 ad, with no tag, right
                            // after its slot is positioned.
                            PopupManager.this.showAdSimple((Activity) context, pageCodes[i], 1, null, true);
                        }
                    } else {
                        FileLogger.logInfo(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -61),
                                StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -61));
                    }
                }

                // The full-screen slot spans the screen size and is aligned to the bottom, because
                // bottom is false, with zero margins.
                PopupManager.this.layoutAd((AdManager.getTopLayout()), 0, 0,
                        false, -1001, 2,
                        DensityUtil.getScreenWidth((Activity) context), DensityUtil.getScreenHeight((Activity) context));

                // force becomes showAd's hidden argument and queue becomes its trackEvent.
                PopupManager.this.showAdWithFlags((Activity) context, -1001, 2, null, force, queue);

                // A copy is made because cycles is reassigned above, and the anonymous Runnable
                // can only capture effectively final locals.
                int pageCount = cycles;
                AdManager.setPendingCallback(new Runnable() {
                    @Override
                    public void run() {
                        if (!loadPages) {
                            return;
                        }
                        // The activity is fetched when the callback runs rather than captured
                        // here, so the hide goes to whatever activity SplashOverlay holds at that
                        // time.
                        Activity activity = SplashOverlay.getActivity();
                        if (pageCount > 0) {
                            for (int i = 0; i < pageCount; i++) {
                                FileLogger.logInfo(StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}),
                                        StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 1, new byte[]{}) + pageCodes[i]);
                                // Each page slot placed above is hidden again with the same
                                // position code and type 1.
                                PopupManager.this.hideAds(activity, pageCodes[i], 1);
                            }
                        } else {
                            FileLogger.logInfo(StringDecoder.decodeKeyFirst((byte) 1, new byte[]{}, new byte[]{}),
                                    StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 1, new byte[]{}));
                        }
                    }
                });
            }
        });
    }


    /**
     * loadAndShow with onlyOnce false, so a failed trial check also counts as a reason to skip the
     * page loads.
     */
    public void preload(Context act, boolean force, boolean queue) {
        loadAndShow(act, force, queue, false);
    }

    /**
     * preload with queue false, which reaches showAd as trackEvent false.
     */
    public void loadAndShowDefault(Context act, boolean force) {
        preload(act, force, false);
    }

    /**
     * Returns a JSON string with one empty-string field plus the type and position, each shifted
     * up by one. For example, (-1001, 2) gives 3 for the type and -1000 for the position. On any
     * exception it logs and returns an empty string.
     */
    protected String buildJsonParams(int position, int whichAd) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}), "");
            params.put(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81), whichAd + 1);
            params.put(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{}), position + 1);
            return params.toString();
        } catch (Exception ex) {
            FileLogger.logDebug(LOG_TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 81, new byte[]{})
                    + ex.getMessage());
        }
        return "";
    }

    /**
     * Delegates to AdManager.labelFor; the result is appended to event labels in this class.
     */
    private static String getPlacementName(int whichAd) {
        return AdManager.labelFor(whichAd);
    }


    /**
     * Asks every registered manager to refresh its slots for this position and type. Position -1
     * also clears shownPositions, so the shuffle and rotation path refuses every position until
     * showAd requests it again. Exceptions are logged, and once one is thrown the remaining
     * managers are not visited.
     */
    public void hideAds(Activity activity, int position, int whichAd) {
        try {
            FileLogger.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81),
                    StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{}));

            if (position == -1) {
                shownPositions.clear();
            }
            for (AdManager util : deferOver.pluginRegistry.values()) {
                FileLogger.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81),
                        StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81) + util.buildEndpoint());
                util.refreshSlots(activity, position, whichAd);
            }
        } catch (Exception e) {
            FileLogger.logDebug(LOG_TAG, StringDecoder.decodeKeyFirst((byte) 81, new byte[]{}, new byte[]{})
                    + e.getMessage());
        }
    }

    /**
     * Does nothing when no overlay is cached. The bottom argument is not passed on; layoutAd
     * receives false, so the slot is aligned to the parent's bottom and marginTop becomes the
     * bottom margin.
     */
    public void showAdInPlace(int marginLeft, int marginTop, boolean bottom, int position, int whichAd,
                              int width, int height) {
        if (AdManager.getTopLayout() != null)
            layoutAd((AdManager.getTopLayout()), marginLeft, marginTop, false, position, whichAd, width, height);
    }

    /**
     * For each registered manager, builds fresh layout params with the given width and height,
     * overriding WRAP_CONTENT, and hands them to showSlot. When bottom is true, the slot is offset
     * from the top-left by the two margins. When bottom is false, it is aligned to the parent's
     * bottom and marginTop is used as the bottom margin. A null layout does nothing.
     */
    public void layoutAd(RelativeLayout topLayout, int marginLeft, int marginTop,
                         boolean bottom, int position, int whichAd, int width, int height) {
        if (topLayout != null) {
            for (AdManager util : deferOver.pluginRegistry.values()) {
                FileLogger.logDebug(LOG_TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 81)
                        + util.buildEndpoint());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.width = width;
                params.height = height;
                if (bottom) {
                    params.setMargins(marginLeft, marginTop, 0, 0);
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.setMargins(marginLeft, 0, 0, marginTop);
                }
                util.showSlot(topLayout, params, position, whichAd);
            }
        }
    }
}
