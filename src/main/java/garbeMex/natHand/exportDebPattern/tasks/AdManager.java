/*
 * Decides whether, where and through which registered plugin an ad is shown, and lays out the
 * plugins' views in one shared RelativeLayout held by AdController. initialize must run first: it
 * sets the started flag that onResume checks, initializes ready plugins, adds the shared layout to
 * the activity once and registers this object as session listener so onCallback can replay a
 * stored interstitial request. requestAd is the central path: it passes expiry, gate, cooldown,
 * idle and interstitial-mode checks, tries best-candidate selection across grouped event types,
 * and then walks the plugins in map order or ranked order, showing through the first that
 * qualifies. showAds drives a session by positioning and requesting the small corner slots, then
 * the full-screen slot -1001, and registering a callback that later preloads those slots. Most
 * decisions read ConfigCache settings on every call, so behaviour follows the cached settings at
 * call time.
 */
package garbeMex.natHand.exportDebPattern.tasks;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ads.applovin.adapter.AdCallbackListener;
import ads.applovin.adapter.AdController;
import ads.applovin.adapter.RankedEntry;

import crypto.StringDecoder;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache;
import garbeMex.natHand.exportDebPattern.AdChainStep;
import garbeMex.natHand.exportDebPattern.AdConsumer;
import garbeMex.natHand.exportDebPattern.AdRegistry;
import garbeMex.natHand.exportDebPattern.BestCandidateSelector;
import garbeMex.natHand.exportDebPattern.DeferState;
import garbeMex.natHand.exportDebPattern.LoopController;
import garbeMex.natHand.exportDebPattern.PriceQuote;
import garbeMex.natHand.exportDebPattern.ResultFactory;
import garbeMex.natHand.logging.DimenUtil;
import garbeMex.natHand.logging.LogUtil;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * Coordinates the registered ad plugins: initialization, availability checks, request dispatch
 * and placement of ad views in the shared layout.
 */
public class AdManager implements AdCallbackListener
{
    // <editor-fold desc="Constants">
    /** Tag for logging */
    private static final String LOG_TAG = StringDecoder.decodeWithRandom( ( byte ) -94,
            new byte[]
                    {}, new byte[]
                    {} );

    public static final String DEFAULT_PLACEMENT = StringDecoder.decodeWithRandom( ( byte ) -94,
            new byte[]
                    {}, new byte[]
                    {} );

    public static final int MAX_ATTEMPTS = 5;

    /** Offset subtracted or applied when positioning ads (in dp) */
    private static final int TOP_MARGIN_DP = 40;

    /** Size used for positioned ad views (in dp) */
    private static final int MARGIN_DP = 10;

    /** Slot IDs requested and positioned during {@link #showAds} */
    public static final int[] SLOT_IDS = new int[]
            {};
    // </editor-fold>

    // <editor-fold desc="Fields">
    /** Whether the manager has been started via {@link #initialize} */
    private boolean started = false;

    /** When set, plugins are not notified on resume */
    private boolean suspended = false;

    /** Whether the shared layout has been added to the view hierarchy */
    private boolean viewAdded = false;

    /** Slots for which a request has been made */
    private Map<Integer, Boolean> slotResults = new HashMap<>();

    /** Pending activity for delayed interstitial display */
    public Activity pendingActivity;
    /** Pending slot ID for delayed interstitial display */
    public int pendingSlotId;
    /** Pending event type for delayed interstitial display */
    public int pendingEventType;
    /** Pending placement tag for delayed interstitial display */
    public String pendingTag;
    /** Pending forced flag for delayed interstitial display */
    public boolean pendingForced;
    /** Pending verbose flag for delayed interstitial display */
    public boolean pendingVerbose;
    // </editor-fold>

    // <editor-fold desc="AdCallbackListener">
    /**
     * Replays the stored interstitial request when delayed display mode (2) is configured.
     */
    @Override
    public void onCallback()
    {
        // Logged on every callback, before the mode check, so the log shows callbacks even when
        // nothing is replayed.
        LogUtil.logVerbose(LOG_TAG,
                StringDecoder.decodeWithTrailingByte( new byte[]
                        {}, new byte[]
                        {}, ( byte ) -94 ) );

        // Only delayed mode 2 replays; in every other mode the stored pending fields are left
        // alone and the callback ends after the log.
        if ( ConfigCache.getIntSetting18() == 2 )
        {
            LogUtil.logVerbose(LOG_TAG,
                    StringDecoder.decodeWithByte( new byte[]
                            {}, ( byte ) -94,
                            new byte[]
                                    {} ) );
            // Passes layoutFixed as true so requestAd skips its mode-2 block that stops an active
            // LoopController task and returns; without it the replay would meet the same gate that
            // held it back. Until a mode-2 type-2 request has stored them, the pending fields keep
            // their Java defaults: null activity, slot 0, type 0, null tag and false flags.
            requestAd( pendingActivity, pendingSlotId, pendingEventType, pendingTag, pendingForced, pendingVerbose, true);
        }
        return;


    }
    // </editor-fold>

    // <editor-fold desc="Init / Lifecycle">

    /**
     * Handle activity onResume by letting every ad plugin check the given activity.
     *
     * @param activity the currently resumed {@link Activity}
     */
    public void onResume(Activity activity)
    {
        // Plugins are told about the resumed activity only after initialize has set started and
        // while suspended is not set; before initialization the call is ignored.
        if (!suspended && started)
        {
            // Iterates the registry map's values, so plugins are checked in that map's iteration
            // order.
            for (AdController ad : AdRegistry.pluginsByName.values())
                ad.checkEnvironment(activity);
        }
    }

    /**
     * Dispatch the ad display call to the ad plugin, attaching its view to the shared layout where needed.
     *
     * @param ad       the ad plugin to show
     * @param slotId   ad slot ID being requested
     * @param forced   whether an additional event is stored
     * @param tag      optional placement tag
     * @param activity the foreground {@link Activity}
     * @param code     the ad event type code
     * @param verbose  whether the status suffix may be added without the global flag
     */
    static void dispatchToAd(AdController ad, int slotId, boolean forced, String tag,
                             Activity activity, int code,
                             boolean verbose)
    {
        // hasAd needs both setting 26 and real inventory for this slot and code, so with setting
        // 26 off the status suffix is never added.
        boolean hasAd = ConfigCache.getBooleanSetting26() && ad.hasItems(slotId, code);
        // Operator precedence reads this as (!setting14 && !verbose) || !hasAd, so the suffix is
        // added only when hasAd is true and either setting 14 or verbose is set. Example: hasAd
        // true, setting 14 false, verbose true gives the suffix; hasAd false gives "" whatever the
        // flags.
        String statusSuffix = ( !ConfigCache.getBooleanSetting14() && !verbose || !hasAd ) ? "" : StringDecoder.decodeWithRandom( ( byte ) -94,
                new byte[]
                {}, new byte[]
                {} );

        // A forced dispatch sends one extra report with the code name ahead of the regular report
        // below.
        if (forced)
            serverPair.deCustomClone(StringDecoder.decodeWithByte(new byte[]{}, (byte) -94, new byte[]{}),
                    StringDecoder.decodeWithRandom((byte) -94, new byte[]{},
                            new byte[]{}) + getCodeName(code));
        // Every dispatch reports the code name through serverPair, with the status suffix appended
        // when it was chosen above.
        serverPair.deCustomClone( StringDecoder.decodeWithRandom( ( byte ) -94,
                new byte[]
                        {}, new byte[]
                {} ) ,
                StringDecoder.decodeWithRandom( ( byte ) -94, new byte[]
                        {}, new byte[]
                {} )
                        + getCodeName( code ) + statusSuffix);

        // Log line joins the plugin's placement key, the slot ID and the code.
        LogUtil.logVerbose(LOG_TAG,
                ad.getPlacementKey() + StringDecoder.decodeWithTrailingByte( new byte[]
                        {}, new byte[]
                        {}, ( byte ) -94 ) + slotId + StringDecoder.decodeWithRandom( ( byte ) -94, new byte[]
                        {}, new byte[]
                {} ) + code);


        // Codes 2 and 6 attach the plugin's view to the shared layout at full size under the fixed
        // view id -1001, whatever slot was requested.
        if (code == 2)
            ad.attachLayout(AdController.getInterstitialLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, code);
        // Code 7 goes through addView2 and code 9 below through positionView, both with full-size
        // params and id -1001; all of these run before showAdForSlot so the view is already in the
        // layout when the plugin shows.
        if (code == 7)
            ad.addView2(AdController.getInterstitialLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, code);

        if (code == 9)
            ad.positionView(AdController.getInterstitialLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, code);

        // Code 6 uses the same attach call as code 2.
        if (code == 6)
            ad.attachLayout(AdController.getInterstitialLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001, code);

        // Codes 0, 8 and 10 are attached only when a placement tag is given, and they use the real
        // slotId as view id instead of -1001; with a null or empty tag the plugin shows without
        // any attach here.
        if (!TextUtils.isEmpty(tag))
        {
            if (code == 0)
                ad.attachLayout(AdController.getInterstitialLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), slotId, code);
            if (code == 8)
                ad.addView2(AdController.getInterstitialLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), slotId, code);
            if (code == 10)
                ad.positionView(AdController.getInterstitialLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), slotId, code);
        }

        // The show call comes after every attach step so the plugin can render into a view that is
        // already in the hierarchy.
        ad.showAdForSlot(activity, slotId, code, tag);

        // Only codes accepted by AdController.isAllowedCode update the last-shown mark.
        if (AdController.isAllowedCode(code))
            AdController.markLastShown();

        // After the show, SplashOverlay displays a titled message carrying the plugin's placement
        // key.
        SplashOverlay.showTitledMessage(StringDecoder.decodeWithRandom( ( byte ) -94,
                new byte[]
                        {}, new byte[]
                {} ),
                ad.getPlacementKey());
        return;
    }

    /**
     * Initialize all ad plugins and set up the session listener and callbacks.
     *
     * @param activity the foreground activity used for ad initialization
     */
    public void initialize(Activity activity)
    {
        // Logged before the started check, so repeated calls still leave a log entry.
        LogUtil.logVerbose(LOG_TAG,
                StringDecoder.decodeWithTrailingByte( new byte[]
                        {}, new byte[]
                        {}, ( byte ) -94 ) );
        // Makes initialization run once per manager; a second call returns here without touching
        // plugins, layout or callbacks.
        if (started)
            return;
        // Set before the plugin loop, so if a plugin initialization below throws, started is
        // already true and onResume will forward to the plugins anyway.
        started = true;

        for ( AdController ad : AdRegistry.pluginsByName.values() )
        {
            // A plugin is initialized when it reports ready, or regardless of readiness while the
            // registry's defer state is ACTIVE.
            if ( ad.isReady6() || AdRegistry.getDeferState() == DeferState.ACTIVE )
            {
                LogUtil.logVerbose(LOG_TAG,
                        StringDecoder.decodeWithByte( new byte[]
                                {}, ( byte ) -94,
                                new byte[]
                                {} ) );
                // Plugins failing both tests are skipped, and this method will not initialize them
                // later because started blocks every further call.
                ad.initialize2( activity );
            }

        }

        // The layout is static in AdController, so if it already exists no new layout is built and
        // nothing is added to this activity.
        if (AdController.getInterstitialLayout() == null)
        {
            // Built with the current activity as its context and stored in AdController, so every
            // plugin and every placement method works on the same container.
            AdController.setSharedContentLayout(new RelativeLayout(activity));
            // viewAdded stops this manager from adding the shared layout to the content view a
            // second time.
            if (!viewAdded)
            {
                viewAdded = true;
                // Added over the activity's own content at full width and height, so ads placed
                // later can sit anywhere on screen.
                activity.addContentView(AdController.getInterstitialLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // Registers this object so AdController can call onCallback, which replays a delayed
        // interstitial request.
        AdController.setSessionListener(this);
        // StartupCallback gets this manager and the activity; showAds later registers another
        // Runnable through the same setter.
        AdController.setCallback(new StartupCallback(this, activity));

        return;
    }
    // </editor-fold>

    // <editor-fold desc="Cooldown & Gating">

    /**
     * Check whether the configured delay has passed since the last recorded timestamp.
     *
     * @return true if the delay has passed
     */
    public static boolean checkCooldown()
    {
        // Cooldown length in seconds, turned into milliseconds below.
        int delaySecs;
        try
        {
            // Reads a cached setting with a default value and parses it as a decimal integer.
            delaySecs = Integer.parseInt( ConfigCache.getCachedOrDefault( StringDecoder.decodeWithRandom( ( byte ) -94,
                    new byte[]
                            {},
                    new byte[]
                            {} ),
                    StringDecoder.decodeWithRandom( ( byte ) -94, new byte[]
                            {}, new byte[]
                    {} ) ) );
        }
        catch ( NumberFormatException e )
        {
            LogUtil.logError(LOG_TAG,
                    StringDecoder.decodeWithRandom( ( byte ) -94,
                            new byte[]
                                    {},
                            new byte[]
                                    {} ) );
            // An unparsable value falls back to a one-second cooldown instead of failing the
            // request.
            delaySecs = 1;
        }

        // Example: a setting of 30 gives 30000 ms.
        int delay = delaySecs * 1000;
        LogUtil.logInfo(LOG_TAG,
                StringDecoder.decodeWithByte( new byte[]
                        {}, ( byte ) -94,
                        new byte[]
                                {} ) +
                        delay);

        // Current wall-clock time in milliseconds; it is compared with
        // AdController.impressionCount, which this method treats as a millisecond timestamp.
        long ts = System.currentTimeMillis();

        // Still cooling down while now is earlier than that timestamp plus the delay. Example:
        // timestamp 1,000,000, delay 30,000, now 1,020,000: 1,020,000 is below 1,030,000, so the
        // method returns false.
        if ( ts < AdController.impressionCount + delay )
        {
            LogUtil.logError(LOG_TAG,
                    String.format( StringDecoder.decodeWithByte( new byte[]
                            {}, ( byte ) -94, new byte[]
                    {} ), delay ) );
            // Whole seconds left, truncated by integer division; in the example (1,030,000 −
            // 1,020,000) / 1000 = 10.
            long remaining = ( AdController.impressionCount + delay - ts ) / 1000;
            LogUtil.logVerbose(LOG_TAG,
                    StringDecoder.decodeWithByte( new byte[]
                            {}, ( byte ) -94, new byte[]
                            {} )
                            + delay / 1000 + StringDecoder.decodeWithTrailingByte( new byte[]
                            {}, new byte[]
                            {}, ( byte ) -94 )
                            + remaining + StringDecoder.decodeWithTrailingByte( new byte[]
                            {}, new byte[]
                            {}, ( byte ) -94 ) );
            // false makes requestAd return before AdController.markRequested, so a blocked request
            // does not call it.
            return false;
        }
        else
        {
            // Whole seconds since the cooldown ended. Example: now 1,045,000 gives (1,045,000 −
            // 1,000,000 − 30,000) / 1000 = 15.
            long elapsed = ( ts - AdController.impressionCount - delay ) / 1000;
            LogUtil.logVerbose(LOG_TAG,
                    StringDecoder.decodeWithRandom( ( byte ) -94,
                            new byte[]
                                    {},
                            new byte[]
                                    {} ) +
                            delay / 1000 + StringDecoder.decodeWithByte( new byte[]
                            {}, ( byte ) -94, new byte[]
                            {} )
                            + elapsed + StringDecoder.decodeWithRandom( ( byte ) -94,
                            new byte[]
                                    {},
                            new byte[]
                                    {} ) );
            // true lets requestAd continue and call AdController.markRequested.
            return true;
        }
    }

    /**
     * Run primary ad tasks (types 2, 7, 9 and optionally 6).
     * If no candidate is selected, returns false so the caller falls through to the plugin loop.
     */
    private static boolean runPrimaryTasks(Activity activity, int slotId, int eventType, boolean forced, String tag)
    {
        // Each AdChainStep pairs a factory that builds a PriceQuote for a plugin with a consumer
        // that shows through a chosen plugin; all steps go to BestCandidateSelector in one array.
        List<AdChainStep> primaryTasks = new ArrayList<>();

        // Candidates for type 2
        AdChainStep task2 = new AdChainStep();
        task2.name = StringDecoder.decodeWithByte( new byte[]
                {}, ( byte ) -94, new byte[]
                {} );
        // SlotTwoMapper supplies the quote for type 2 candidates.
        task2.factory = new SlotTwoMapper();
        // The consumer captures slot, flag, tag and activity now and runs only if the selector
        // picks this step; requestAd passes its verbose argument into this method's forced
        // parameter.
        task2.consumer = new SlotTwoConsumer(slotId, forced, tag, activity);
        primaryTasks.add(task2);

        // Candidates for type 7
        AdChainStep task7 = new AdChainStep();
        task7.name = StringDecoder.decodeWithTrailingByte( new byte[]
                {}, new byte[]
                {}, ( byte ) -94 );
        // SlotSevenMapper and SlotSevenConsumer play the same roles for type 7.
        task7.factory = new SlotSevenMapper();
        task7.consumer = new SlotSevenConsumer(slotId, forced, tag, activity);
        primaryTasks.add(task7);

        // Candidates for type 9
        AdChainStep task9 = new AdChainStep();
        task9.name = StringDecoder.decodeWithByte( new byte[]
                {}, ( byte ) -94, new byte[]
                {} );
        // Price and base price each come from a separate pollBestScore(9) call on the same plugin.
        task9.factory = new ResultFactory()
        {
            @Override
            public PriceQuote apply(AdController ad)
            {
                PriceQuote result = new PriceQuote();
                result.setPrice( ad.pollBestScore( 9 ) );
                result.setBasePrice( ad.pollBestScore( 9 ) );
                return result;
            }
        };
        task9.consumer = new AdConsumer()
        {
            @Override
            public void accept(AdController ad)
            {
                // Shows with code 9; setting 65 decides whether the status suffix may be added
                // without setting 14.
                dispatchToAd(ad, slotId, forced, tag, activity, 9,
                        ConfigCache.getBooleanSetting65());
            }
        };
        primaryTasks.add(task9);

        // Candidates for type 6, only when enabled
        if ( ConfigCache.getBooleanSetting36() )
        {
            // Type 6 joins the candidates only while setting 36 is on; otherwise the selector sees
            // types 2, 7 and 9 alone.
            AdChainStep task6 = new AdChainStep();
            task6.name = StringDecoder.decodeWithRandom( ( byte ) -94,
                    new byte[]
                            {}, new byte[]
                    {} );
            task6.factory = new ResultFactory()
            {
                @Override
                public PriceQuote apply(AdController ad)
                {
                    // Both quote values again come from separate pollBestScore calls, here for
                    // type 6.
                    PriceQuote result = new PriceQuote();
                    result.setPrice( ad.pollBestScore( 6 ) );
                    result.setBasePrice( ad.pollBestScore( 6 ) );
                    return result;
                }
            };
            task6.consumer = new AdConsumer()
            {
                @Override
                public void accept(AdController ad)
                {
                    dispatchToAd(ad, slotId, forced, tag, activity, 6,
                            ConfigCache.getBooleanSetting65());
                    // Sets the static AdController.adClicked flag after the dispatch returns, and
                    // only on this type-6 path.
                    AdController.adClicked = true;
                }
            };
            primaryTasks.add(task6);
        }

        LogUtil.logVerbose(LOG_TAG,
                StringDecoder.decodeWithTrailingByte( new byte[]
                        {}, new byte[]
                        {}, ( byte ) -94 ) );

        // The selector receives the steps in insertion order (2, 7, 9, then 6 when enabled) plus a
        // label; a false result means it chose no step.
        if ( !BestCandidateSelector.selectBest( primaryTasks.toArray( new AdChainStep[primaryTasks.size()] ), StringDecoder.decodeWithByte( new byte[]
                {}, ( byte ) -94, new byte[]
                {} ) ) )
        {
            LogUtil.logVerbose(LOG_TAG,
                    StringDecoder.decodeWithRandom( ( byte ) -94,
                            new byte[]
                                    {},
                            new byte[]
                                    {} ) );
            // false lets requestAd continue to its plugin loops instead of returning.
            return false;
        }

        // true tells requestAd that an ad went through a chosen step, so it stops there.
        return true;
    }

    /**
     * Run secondary ad tasks (types 0, 8 and 10) through {@link BestCandidateSelector}.
     *
     * @return true if a candidate was selected, false otherwise
     */
    private static boolean runSecondaryTasks(Activity activity, int slotId, int eventType, boolean forced, String tag)
    {
        // Same structure as the primary chain, for types 0, 8 and 10, with no optional step.
        List<AdChainStep> tasks = new ArrayList<>();

        // Candidates for type 0
        AdChainStep task0 = new AdChainStep();
        task0.name = StringDecoder.decodeWithRandom( ( byte ) -94,
                new byte[]
                        {}, new byte[]
                {} );
        task0.factory = new ResultFactory()
        {
            @Override
            public PriceQuote apply(AdController ad)
            {
                // Price and base price come from two separate pollBestScore(0) calls.
                PriceQuote result = new PriceQuote();
                result.setPrice( ad.pollBestScore( 0 ) );
                result.setBasePrice( ad.pollBestScore( 0 ) );
                return result;
            }
        };
        task0.consumer = new AdConsumer()
        {
            @Override
            public void accept(AdController ad)
            {
                // Here the suffix is also allowed when setting 23 is on or the chosen plugin
                // reports pending content, the same rule canShowSlot uses to open types 0, 8 and
                // 10.
                dispatchToAd(ad, slotId, forced, tag, activity, 0,
                        ConfigCache.getBooleanSetting23() || ad.isPending());
            }
        };
        tasks.add(task0);

        // Candidates for type 8
        AdChainStep task8 = new AdChainStep();
        task8.name = StringDecoder.decodeWithRandom( ( byte ) -94,
                new byte[]
                        {}, new byte[]
                {} );
        task8.factory = new ResultFactory()
        {
            @Override
            public PriceQuote apply(AdController ad)
            {
                // Quote for type 8, built the same way from two pollBestScore(8) calls.
                PriceQuote result = new PriceQuote();
                result.setPrice( ad.pollBestScore( 8 ) );
                result.setBasePrice( ad.pollBestScore( 8 ) );
                return result;
            }
        };
        task8.consumer = new AdConsumer()
        {
            @Override
            public void accept(AdController ad)
            {
                // Same suffix rule as type 0, dispatched with code 8.
                dispatchToAd(ad, slotId, forced, tag, activity, 8,
                        ConfigCache.getBooleanSetting23() || ad.isPending());
            }
        };
        tasks.add(task8);

        // Candidates for type 10
        AdChainStep task10 = new AdChainStep();
        task10.name = StringDecoder.decodeWithRandom( ( byte ) -94, new byte[]
                {}, new byte[]
                {} );
        task10.factory = new ResultFactory()
        {
            @Override
            public PriceQuote apply(AdController ad)
            {
                // Quote for type 10 from two pollBestScore(10) calls.
                PriceQuote result = new PriceQuote();
                result.setPrice( ad.pollBestScore( 10 ) );
                result.setBasePrice( ad.pollBestScore( 10 ) );
                return result;
            }
        };
        task10.consumer = new AdConsumer()
        {
            @Override
            public void accept(AdController ad)
            {
                // Same suffix rule, dispatched with code 10.
                dispatchToAd(ad, slotId, forced, tag, activity, 10,
                        ConfigCache.getBooleanSetting23() || ad.isPending());
            }
        };
        tasks.add(task10);

        LogUtil.logVerbose(LOG_TAG,
                StringDecoder.decodeWithTrailingByte( new byte[]
                        {}, new byte[]
                        {}, ( byte ) -94 ) );

        // Steps are passed in order 0, 8, 10; a false result means none was chosen.
        if ( !BestCandidateSelector.selectBest( tasks.toArray( new AdChainStep[tasks.size()] ), StringDecoder.decodeWithTrailingByte( new byte[]
                {}, new byte[]
                {}, ( byte ) -94 ) ) )
        {
            LogUtil.logVerbose(LOG_TAG,
                    StringDecoder.decodeWithRandom( ( byte ) -94,
                            new byte[]
                                    {},
                            new byte[]
                                    {} ) );
            // false sends requestAd on to its plugin loops.
            return false;
        }

        // true ends the request in requestAd.
        return true;
    }
    // </editor-fold>

    // <editor-fold desc="Public API">

    /**
     * Check if debug mode is enabled.
     *
     * @return true if debug mode is active
     */
    public boolean isDebug()
    {
        // Reads a static flag, so every manager sees the same value; showAds shows nothing while
        // it is true.
        return AdController.debugEnabled;
    }

    /**
     * Check if an ad of the given type can be shown for the slot.
     *
     * @param slotId the ad slot ID
     * @param type   the ad event type code
     * @return true if an ad is available to show
     */
    public boolean canShowSlot(int slotId, int type)
    {
        // Logs the slot and type being checked.
        LogUtil.logVerbose(LOG_TAG,
                StringDecoder.decodeWithByte( new byte[]
                        {}, ( byte ) -94,
                        new byte[]
                                {} )
                        + slotId + StringDecoder.decodeWithTrailingByte( new byte[]
                        {}, new byte[]
                        {}, ( byte ) -94 ) + type);

        // Config flags that allow display regardless of inventory
        if ( ConfigCache.getBooleanSetting14() )
            return true;

        // Setting 23 opens types 0, 8 and 10 without checking inventory; setting 21 opens type 1,
        // setting 65 types 2 and 7, setting 9 type 3, and setting 14 above opens every type.
        if ( ConfigCache.getBooleanSetting23() &&
                ( type == 0 || type == 8 || type == 10 ) )
            return true;
        if ( ConfigCache.getBooleanSetting21() && type == 1 )
            return true;
        if ( ConfigCache.getBooleanSetting65() && ( type == 2 || type == 7 ) )
            return true;
        if ( ConfigCache.getBooleanSetting9() && type == 3 )
            return true;

        // Types 0/8/10 are available when any plugin has pending content
        for ( AdController ad : AdRegistry.pluginsByName.values() )
        {
            // Returns at the first pending plugin, but only for types 0, 8 and 10; for any other
            // type this loop never returns true.
            if ( ad.isPending() && ( type == 0 || type == 8 || type == 10 ) )
                return true;
        }

        for ( AdController ad : AdRegistry.pluginsByName.values() )
        {
            // Otherwise a plugin needs inventory for this slot and type and must be ready, or the
            // defer state must be ACTIVE. Example: hasItems true, not ready and state LOADING
            // gives no match for that plugin.
            if ( ad.hasItems( slotId, type ) && ( ad.isReady6() || AdRegistry.getDeferState() == DeferState.ACTIVE ) )
                return true;
        }

        // false when no flag, pending plugin or ready inventory matched, which includes a registry
        // with no plugins.
        return false;
    }

    /**
     * Request and show an ad, with delayed display support.
     */
    public void requestAd(Activity activity, int slotId, int type, String tag, boolean forced, boolean verbose, boolean layoutFixed)
    {
        // Logs slot, type and tag of the incoming request.
        LogUtil.logVerbose(LOG_TAG,
                StringDecoder.decodeWithRandom( ( byte ) -94,
                        new byte[]
                                {},
                        new byte[]
                                {} ) +
                        slotId + StringDecoder.decodeWithTrailingByte( new byte[]
                        {}, new byte[]
                        {}, ( byte ) -94 ) + type + StringDecoder.decodeWithByte( new byte[]
                        {}, ( byte ) -94, new byte[]
                        {} ) + tag);


        // Cleared at the start of every request, before any gate can return.
        AdController.requestInProgress = false;
        // Records this slot as requested before any gate; the ranked branch further down only
        // shows for slots with a true entry, and preloadAll with slot -1 clears the map.
        slotResults.put(slotId, true);
        // Expiry and gate failures end the request silently, with no fallback report or message.
        if (!AdRegistry.checkExpiry())
            return;
        if (!AdRegistry.isGateOpen())
            return;


        // Check cooldown timer for type 0 requests
        if ( type == 0 && slotId != -1000 )
        {
            // Type 0 requests other than slot -1000 must pass the cooldown; a blocked one returns
            // without any report.
            if (!checkCooldown())
                return;
            // Called only after the cooldown has passed.
            AdController.markRequested();
        }

        // Check idle timer for types 0/8/10
        if ( ConfigCache.getBooleanSetting10() &&
                ( type == 0 || type == 8 || type == 10 ) )
        {
            // Milliseconds since AdController.endMillis2; compared directly with float setting 8,
            // so that setting is read in the same unit. Example: endMillis2 set 5,000 ms ago and
            // setting 8 at 8000 blocks the request.
            long lastActivity = System.currentTimeMillis() - AdController.endMillis2;
            if ( lastActivity < ConfigCache.getFloatSetting8() )
            {
                LogUtil.logWarn(LOG_TAG,
                        StringDecoder.decodeWithTrailingByte( new byte[]
                                {}, new byte[]
                                {}, ( byte ) -94 ) );
                // Returns without the fallback report at the end.
                return;
            }
        }

        if (forced)
        {
            // Forced requests log and display the JSON payload for this slot and type, built once
            // for each use.
            LogUtil.logVerbose(LOG_TAG,
                    StringDecoder.decodeWithTrailingByte( new byte[]
                            {}, new byte[]
                            {}, ( byte ) -94 ) +
                            buildJsonPayload(slotId, type));
            SplashOverlay.showTitledMessage( StringDecoder.decodeWithTrailingByte( new byte[]
                    {}, new byte[]
                    {}, ( byte ) -94 ),
                    buildJsonPayload(slotId, type));
        }
        // Every request that passed the gates reports its code name here, before the interstitial
        // mode checks.
        serverPair.deCustomClone(StringDecoder.decodeWithTrailingByte( new byte[]
                        {}, new byte[]
                        {}, ( byte ) -94 ),
                StringDecoder.decodeWithRandom( ( byte ) -94,
                        new byte[]
                                {},
                        new byte[]
                                {} ) +
                        getCodeName(type));
        LogUtil.logVerbose(LOG_TAG,
                StringDecoder.decodeWithRandom( ( byte ) -94,
                        new byte[]
                                {},
                        new byte[]
                                {} ) );

        // Flag-based interstitial suppression checks
        if ( ConfigCache.getIntSetting18() == 4 && type == 2 )
        {
            LogUtil.logVerbose(LOG_TAG,
                    StringDecoder.decodeWithByte( new byte[]
                            {},
                            ( byte ) -94, new byte[]
                            {} ) );
            // Mode 4 drops every type-2 request here.
            return;
        }

        // Mode 0: when setting 45 is on, nothing can show for type 2 or through types 7 or 9, and
        // a LoopController task is active, that task is stopped and the request ends.
        if ( ConfigCache.getIntSetting18() == 0 && type == 2 )
        {
            // The 7 and 9 checks run only with setting 26, the flag that also groups types 2, 7
            // and 9 below; each canShowSlot call logs.
            boolean hasInterstitial = ConfigCache.getBooleanSetting26() &&
                    ( canShowSlot( slotId, 7 ) ||
                            canShowSlot( slotId, 9 ) );
            if ( ConfigCache.getBooleanSetting45() && !canShowSlot( slotId, type ) && !hasInterstitial &&
                    LoopController.hasActiveTask() )
            {
                LoopController.stopSecondaryTask();
                return;
            }
        }

        // randomSkip can only become true in mode 3.
        boolean randomSkip = false;
        if ( ConfigCache.getIntSetting18() == 3 && type == 2 )
        {
            Random r = new Random();
            // nextInt(100) gives a value from 0 to 99.
            int rand = r.nextInt( 100 );
            LogUtil.logVerbose(LOG_TAG,
                    StringDecoder.decodeWithByte( new byte[]
                            {}, ( byte ) -94,
                            new byte[]
                                    {} )
                            + rand );
            // Setting 19 works as a percentage: with 30, values 0 to 29 set the skip, about 30
            // percent of type-2 requests; 0 never skips and 100 or more always does.
            if ( ConfigCache.getIntSetting19() > rand )
                randomSkip = true;
        }

        // Mode 2 stores the request so onCallback can replay it; this call still continues below.
        if ( ConfigCache.getIntSetting18() == 2 && type == 2 )
        {
            pendingActivity = activity;
            pendingSlotId = slotId;
            pendingEventType = type;
            pendingTag = tag;
            pendingForced = forced;
            pendingVerbose = verbose;
        }

        // Applies to type 2 in mode 1, or in mode 3 after a random hit, and never to a replay.
        if ( ( ConfigCache.getIntSetting18() == 1 || randomSkip ) && type == 2 && !layoutFixed )
        {
            // Without setting 45 the request ends here, after stopping any active LoopController
            // task.
            if ( !ConfigCache.getBooleanSetting45() )
            {
                LogUtil.logVerbose(LOG_TAG,
                        StringDecoder.decodeWithTrailingByte( new byte[]
                                {}, new byte[]
                                {}, ( byte ) -94 ) );
                if ( LoopController.hasActiveTask() )
                    LoopController.stopSecondaryTask();
                return;
            }
            // With setting 45 the request ends only when a task is active, after stopping it; with
            // no active task it goes on to show.
            if ( LoopController.hasActiveTask() )
            {
                LogUtil.logVerbose(LOG_TAG,
                        StringDecoder.decodeWithRandom( ( byte ) -94,
                                new byte[]
                                        {},
                                new byte[]
                                        {} ) );
                LoopController.stopSecondaryTask();
                return;
            }
        }

        // Mode 2 also ends a non-replay request when a task is active, after stopping it; the
        // replay from onCallback passes layoutFixed as true and skips this.
        if ( ConfigCache.getIntSetting18() == 2 && type == 2 && !layoutFixed )
        {
            if ( LoopController.hasActiveTask() )
            {
                LoopController.stopSecondaryTask();
                return;
            }
        }

        // Best-candidate selection across grouped types
        if ( ConfigCache.getBooleanSetting26() )
        {
            // Primary group for 2, 7 and 9; requestAd's verbose flag becomes the chain's forced
            // argument, and a true result means an ad went out.
            if ( type == 2 || type == 7 || type == 9 )
            {
                if ( runPrimaryTasks(activity, slotId, type, verbose, tag))
                    return;
            }
            // Secondary group for 0, 8 and 10; both groups fall through to the plugin loops when
            // nothing was chosen.
            if ( type == 0 || type == 8 || type == 10 )
            {
                if ( runSecondaryTasks(activity, slotId, type, verbose, tag))
                    return;
            }
        }

        // IDLE and LOADING both take the ranked branch below; every other defer state uses map
        // order.
        boolean isNotIdle = AdRegistry.getDeferState() != DeferState.IDLE;

        if ( isNotIdle && AdRegistry.getDeferState() != DeferState.LOADING )
        {
            // Show through the first plugin that has inventory or is allowed by a config flag
            for ( AdController ad : AdRegistry.pluginsByName.values() )
            {
                // Both flags are recomputed for each plugin and widen the inventory test below.
                boolean taskFlagEnabled = false;
                boolean taskEightFlagEnabled = false;
                // With setting 26, a type-2 request may use a plugin whose only inventory for the
                // slot is type 7.
                if ( ConfigCache.getBooleanSetting26() && type == 2 )
                {
                    if ( ad.hasItems( slotId, 7 ) )
                        taskFlagEnabled = true;
                }
                // With setting 26, a type-0 request may use a plugin that has type-8 or type-10
                // inventory for the slot.
                if ( ConfigCache.getBooleanSetting26() && type == 0 )
                {
                    if ( ad.hasItems( slotId, 8 ) || ad.hasItems( slotId, 10 ) )
                        taskEightFlagEnabled = true;
                }
                // Skip plugins with no inventory unless a config flag allows display
                if ( !ad.hasItems( slotId, type ) &&
                        !taskFlagEnabled &&
                        !taskEightFlagEnabled &&
                        !ConfigCache.getBooleanSetting14() &&
                        !( ( ConfigCache.getBooleanSetting23() || ad.isPending() ) &&
                                ( type == 0 || type == 8 ||
                                        type == 10 ) ) &&
                        !( ConfigCache.getBooleanSetting21() && type == 1 ) &&
                        !( ConfigCache.getBooleanSetting65() && type == 2 ) &&
                        !( ConfigCache.getBooleanSetting9() && type == 3 ) )
                    continue;

                try
                {

                    // Starts empty; it stays empty unless both tests below pass.
                    String statusSuffix = "";
                    // The suffix needs a bypass flag that matches this type and also real
                    // inventory, direct or through the type 7, 8 or 10 widening; a flag alone or
                    // inventory alone leaves it empty.
                    if ( ConfigCache.getBooleanSetting14() ||
                            ( ( ConfigCache.getBooleanSetting23() || ad.isPending() ) &&
                                    ( type == 0 || type == 8 || type == 10 ) ) ||
                            ( ConfigCache.getBooleanSetting21() && type == 1 ) ||
                            ( ConfigCache.getBooleanSetting65() && type == 2 ) ||
                            ( ConfigCache.getBooleanSetting9() && type == 3 ) )
                    {
                        if ( ad.hasItems( slotId, type ) || taskFlagEnabled || taskEightFlagEnabled )
                            statusSuffix = StringDecoder.decodeWithRandom( ( byte ) -94,
                                    new byte[]
                                    {},
                                    new byte[]
                                    {} );
                    }

                    // Reports the code name with the suffix.
                    serverPair.deCustomClone(StringDecoder.decodeWithRandom( ( byte ) -94,
                                    new byte[]
                                            {},
                                    new byte[]
                                            {} ),
                            StringDecoder.decodeWithRandom( ( byte ) -94,
                                    new byte[]
                                            {},
                                    new byte[]
                                            {} ) +
                                    getCodeName(type) + statusSuffix);
                    LogUtil.logVerbose(LOG_TAG,
                            ad.getPlacementKey() + StringDecoder.decodeWithTrailingByte( new byte[]
                                    {}, new byte[]
                                    {}, ( byte ) -94 ) );
                    // Only tagged requests attach the view here, using slotId as view id and
                    // full-size params.
                    if ( !TextUtils.isEmpty( tag ) )
                    {
                        ad.attachLayout(AdController.getInterstitialLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), slotId, type);
                    }
                    // The show follows the attach so the view is already in the layout.
                    ad.showAdForSlot(activity, slotId, type, tag);
                    // Here only type 2 marks last shown, while dispatchToAd asks isAllowedCode.
                    if ( type == 2 )
                        AdController.markLastShown();
                    // Shows the titled message with the plugin's placement key.
                    SplashOverlay.showTitledMessage( StringDecoder.decodeWithRandom( ( byte ) -94,
                            new byte[]
                                    {},
                            new byte[]
                                    {} ),
                            ad.getPlacementKey());
                }
                catch ( NullPointerException e )
                {
                    // A NullPointerException or NoClassDefFoundError from the plugin is logged and
                    // not rethrown; other exceptions reach the caller.
                    LogUtil.logError(LOG_TAG,
                            StringDecoder.decodeWithByte( new byte[]
                                    {}, ( byte ) -94,
                                    new byte[]
                                            {} ) );
                }
                catch ( NoClassDefFoundError e )
                {
                    LogUtil.logError(LOG_TAG,
                            StringDecoder.decodeWithTrailingByte( new byte[]
                                    {}, new byte[]
                                    {}, ( byte ) -94 ) );
                }
                // The return sits after the try, so the first qualifying plugin ends the request
                // whether its show succeeded or threw; later plugins are not tried.
                return;
            }
        }
        else
        {
            // Try plugins in the registry's ranked order
            ArrayList<RankedEntry> orderedPlugins = AdRegistry.getPluginsSafe();
            // A slot without a true entry in slotResults is not shown here; the entry is logged
            // and the request ends before the fallback below.
            if (slotResults.get(slotId) == null || !slotResults.get(slotId))
            {
                LogUtil.logVerbose(LOG_TAG,
                        StringDecoder.decodeWithByte( new byte[]
                                {}, ( byte ) -94,
                                new byte[]
                                        {} )
                                + slotResults.get( slotId ) );
                return;
            }
            // Entries are tried in the order of the list from getPluginsSafe.
            for ( int i = 0; i < orderedPlugins.size(); i++ )
            {
                RankedEntry rankedEntry = orderedPlugins.get( i );
                LogUtil.logVerbose(LOG_TAG,
                        StringDecoder.decodeWithRandom( ( byte ) -94,
                                new byte[]
                                        {},
                                new byte[]
                                        {} ) +
                                rankedEntry.getName());
                try
                {
                    // The entry is resolved by name in pluginsByName; a name with no plugin gives
                    // null.
                    AdController ad = AdRegistry.pluginsByName.get( rankedEntry.getName() );
                    boolean taskFlagEnabled = false;
                    boolean taskEightFlagEnabled = false;
                    if ( ConfigCache.getBooleanSetting26() && type == 2 )
                    {
                        if ( ad.hasItems( slotId, 7 ) )
                            taskFlagEnabled = true;
                    }
                    if ( ConfigCache.getBooleanSetting26() && type == 0 )
                    {
                        if ( ad.hasItems( slotId, 8 ) || ad.hasItems( slotId, 10 ) )
                            taskEightFlagEnabled = true;
                    }
                    // A null plugin is skipped here; when setting 26 with type 2 or 0 made the
                    // lines above call it first, the exception is caught below and the loop goes
                    // on.
                    if ( ad == null )
                        continue;
                    // Same inventory-or-bypass rule as the map-order branch, split into two nested
                    // checks.
                    if ( !ad.hasItems( slotId, type ) && !taskFlagEnabled && !taskEightFlagEnabled )
                    {
                        if ( !ConfigCache.getBooleanSetting14() &&
                                !( ( ConfigCache.getBooleanSetting23() || ad.isPending() ) &&
                                        ( type == 0 || type == 8 ||
                                                type == 10 ) ) &&
                                !( ConfigCache.getBooleanSetting21() && type == 1 ) &&
                                !( ConfigCache.getBooleanSetting65() && type == 2 ) &&
                                !( ConfigCache.getBooleanSetting9() && type == 3 ) )
                            continue;
                    }
                    // Unlike the map-order branch, this one also requires the plugin to be ready.
                    if ( !ad.isReady6() )
                        continue;

                    String statusSuffix;
                    // Same suffix rule as the map-order branch: a matching bypass flag plus real
                    // inventory.
                    if ( ConfigCache.getBooleanSetting14() ||
                            ( ( ConfigCache.getBooleanSetting23() || ad.isPending() ) &&
                                    ( type == 0 || type == 8 || type == 10 ) ) ||
                            ( ConfigCache.getBooleanSetting21() && type == 1 ) ||
                            ( ConfigCache.getBooleanSetting65() && type == 2 ) ||
                            ( ConfigCache.getBooleanSetting9() && type == 3 ) )
                    {
                        if ( ad.hasItems( slotId, type ) || taskFlagEnabled || taskEightFlagEnabled )
                            statusSuffix = StringDecoder.decodeWithRandom( ( byte ) -94,
                                    new byte[]
                                    {},
                                    new byte[]
                                    {} );
                        else
                            statusSuffix = "";
                    }
                    else
                        statusSuffix = "";

                    // verbose adds one report ahead of the regular one, as forced does in
                    // dispatchToAd.
                    if ( verbose )
                        serverPair.deCustomClone( StringDecoder.decodeWithByte( new byte[]
                                {},
                                ( byte ) -94, new byte[]
                                {} ),
                                StringDecoder.decodeWithRandom( ( byte ) -94,
                                        new byte[]
                                                {},
                                        new byte[]
                                                {} ) +
                                        getCodeName(type));
                    serverPair.deCustomClone(StringDecoder.decodeWithRandom( ( byte ) -94,
                                    new byte[]
                                            {},
                                    new byte[]
                                            {} ),
                            StringDecoder.decodeWithRandom( ( byte ) -94,
                                    new byte[]
                                            {},
                                    new byte[]
                                            {} ) +
                                    getCodeName(type) + statusSuffix);
                    // Logs slot and type for this entry.
                    LogUtil.logVerbose(LOG_TAG,
                            StringDecoder.decodeWithByte( new byte[]
                                    {}, ( byte ) -94,
                                    new byte[]
                                            {} )
                                    + slotId + StringDecoder.decodeWithRandom( ( byte ) -94,
                                    new byte[]
                                            {},
                                    new byte[]
                                            {} ) +
                                    type);
                    // Tagged requests attach with slotId as view id, as in the map-order branch.
                    if ( !TextUtils.isEmpty( tag ) )
                    {
                        ad.attachLayout(AdController.getInterstitialLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), slotId, type);
                    }
                    ad.showAdForSlot(activity, slotId, type, tag);
                    if ( type == 2 )
                        AdController.markLastShown();
                    // Counts the show on the ranked entry; reached only when showAdForSlot
                    // returned without throwing.
                    rankedEntry.increment();
                    SplashOverlay.showTitledMessage( StringDecoder.decodeWithRandom( ( byte ) -94,
                            new byte[]
                                    {},
                            new byte[]
                                    {} ),
                            rankedEntry.getName());
                    // The first plugin that shows ends the request.
                    return;
                }
                catch ( Exception e )
                {

                    // Any exception from one entry is logged with its message and the next entry
                    // is tried, so one failing plugin does not block the rest.
                    LogUtil.logError(StringDecoder.decodeWithRandom( ( byte ) -94,
                                    new byte[]
                                            {},
                                    new byte[]
                                            {} ),
                            e.getMessage());
                }
            }
        }

        // Reached when the groups chose nothing and no plugin showed: reports the code name as a
        // fallback event.
        serverPair.deCustomClone(StringDecoder.decodeWithTrailingByte( new byte[]
                        {},
                        new byte[]
                                {},
                        ( byte ) -94 ),
                StringDecoder.decodeWithRandom( ( byte ) -94,
                        new byte[]
                                {},
                        new byte[]
                                {} ) +
                        getCodeName(type));
        // For type 2 only, the fallback logs and displays the payload for full-screen slot -1001,
        // whatever slot was requested, and with setting 8 resets the layout mode to 0.
        if ( type == 2 )
        {
            LogUtil.logVerbose(LOG_TAG,
                    StringDecoder.decodeWithRandom( ( byte ) -94,
                            new byte[]
                                    {},
                            new byte[]
                                    {} ) +
                            buildJsonPayload(-1001, 2));
            SplashOverlay.showTitledMessage( StringDecoder.decodeWithRandom( ( byte ) -94,
                    new byte[]
                            {},
                    new byte[]
                            {} ),
                    buildJsonPayload(-1001, 2));
            if ( ConfigCache.getBooleanSetting8() )
                AdController.setLayoutMode(0);
        }
        return;

    }

    /**
     * Request and show an ad without the replay flag.
     */
    public void requestAd(Activity activity, int slotId, int type, String tag, boolean forced, boolean verbose)
    {
        // layoutFixed false, so every interstitial mode gate applies.
        requestAd(activity, slotId, type, tag, forced, verbose, false);
    }

    /**
     * Request and show an ad without the verbose flag.
     */
    public void requestAd(Activity activity, int slotId, int type, String tag, boolean forced)
    {
        // verbose false, so no extra reports and no suffix from this flag.
        requestAd(activity, slotId, type, tag, forced, false);
    }

    /**
     * Place ads for the positioned slots -1002 to -1005; other values are logged as errors.
     */
    private void showPositioned(Context context, int layoutOffset)
    {
        // Each case places every plugin's view as a square MARGIN_DP on each side with display
        // type 1; TOP_MARGIN_DP sets the horizontal offset from the left edge or from the right
        // side of the screen.
        switch ( layoutOffset )
        {
            case -1005:
            {
                // -1005 is bottom-right: left margin is screen width minus 40 dp and bottom margin
                // 0. Example at density 2 on a 1080 px screen: 1080 − 80 = 1000 px, view 20 × 20
                // px. The cast requires an Activity context.
                placeAdsInLayout(AdController.getInterstitialLayout(),
                        DimenUtil.getScreenWidth( ( Activity ) context ) - DimenUtil.dpToPx( context,
                                TOP_MARGIN_DP ),
                        0, false , -1005,1
                        , DimenUtil.dpToPx( context,
                                MARGIN_DP ),
                        DimenUtil.dpToPx( context, MARGIN_DP ));
                break;
            }
            case -1004:
            {
                // -1004 is bottom-left, 40 dp from the left edge.
                placeAdsInLayout(AdController.getInterstitialLayout(),
                        DimenUtil.dpToPx( context,
                                TOP_MARGIN_DP ),
                        0, false , -1004,1
                        , DimenUtil.dpToPx( context,
                                MARGIN_DP ),
                        DimenUtil.dpToPx( context, MARGIN_DP ));
                break;
            }
            case -1003:
            {
                // -1003 is top-right: anchorTop true with a top margin of 0; the cast again
                // requires an Activity.
                placeAdsInLayout(AdController.getInterstitialLayout(),
                        DimenUtil.getScreenWidth( ( Activity ) context ) - DimenUtil.dpToPx( context,
                                TOP_MARGIN_DP ),
                        0, true , -1003,1
                        , DimenUtil.dpToPx( context,
                                MARGIN_DP ),
                        DimenUtil.dpToPx( context, MARGIN_DP ));
                break;
            }
            case -1002:
            {
                // -1002 is top-left.
                placeAdsInLayout(AdController.getInterstitialLayout(),
                        DimenUtil.dpToPx( context,
                                TOP_MARGIN_DP ),
                        0, true , -1002,1
                        , DimenUtil.dpToPx( context,
                                MARGIN_DP ),
                        DimenUtil.dpToPx( context, MARGIN_DP ));
                break;
            }
            default:
                {
                    // Any other offset places nothing and is only logged.
                    LogUtil.logError(LOG_TAG,
                            StringDecoder.decodeWithByte( new byte[]
                                    {},
                                    ( byte ) -94, new byte[]
                                    {} ) +
                                    layoutOffset);
                    break;
                }

        }
    }

    /**
     * Show ads without bypassing the trial check.
     */
    public void showAds(Context context, boolean forced, boolean verbose)
    {
        // bypassTrial false keeps the TrialManager check.
        showAds(context, forced, verbose, false);
    }

    /**
     * Show ads with optional trial period bypass override.
     */
    public void showAds(Context context, boolean forced, boolean verbose, boolean bypassTrial)
    {
        // The body is handed to AdRegistry.runDeferred as a Runnable; when it runs is up to the
        // registry.
        AdRegistry.runDeferred( new Runnable()
        {
            @Override
            public void run()
            {
                LogUtil.logVerbose(StringDecoder.decodeWithByte( new byte[]
                                {},
                                ( byte ) 126, new byte[]
                                {} ),
                        StringDecoder.decodeWithTrailingByte( new byte[]
                                {}, new byte[]
                                {}, ( byte ) 126 ) +
                                AdController.debugEnabled);
                // Debug mode blocks display whatever bypassTrial says; bypassTrial only removes
                // the TrialManager check.
                boolean isTrialValid;
                if ( bypassTrial )
                    isTrialValid = !isDebug();
                else
                    isTrialValid = !isDebug() && TrialManager.checkTrialPeriod();
                if ( isTrialValid )
                {
                    // Starts at the full SLOT_IDS length and keeps it if the slot-count lookup
                    // below throws before assigning.
                    int slots = SLOT_IDS.length;
                    String trialBehaviorKey = ConfigCache.getCachedOrDefault(
                            StringDecoder.decodeWithRandom( ( byte ) 126,
                                    new byte[]
                                            {},
                                    new byte[]
                                            {} ),
                            StringDecoder.decodeWithByte( new byte[]
                                    {}, ( byte ) 126,
                                    new byte[]
                                            {} ) );
                    // Boolean.parseBoolean gives true only for "true" in any letter case; any
                    // other string, or null, disables the positioned slots and the later preload.
                    boolean parseBoolean = Boolean.parseBoolean( trialBehaviorKey );
                    if ( parseBoolean )
                    {
                        try
                        {
                            String slotCountKey = StringDecoder.decodeWithRandom( ( byte ) 126,
                                    new byte[]
                                            {},
                                    new byte[]
                                            {} );
                            // Slot count from config, default 0.
                            slots = ConfigCache.getInt( slotCountKey, 0 );
                            // Capped so the loops below never index past SLOT_IDS; example: a
                            // setting of 9 with 4 IDs gives 4. A negative value stays negative and
                            // counts as no slots.
                            slots = Math.min( slots, SLOT_IDS.length );
                            LogUtil.logVerbose(StringDecoder.decodeWithByte( new byte[]
                                            {}, ( byte ) 126,
                                            new byte[]
                                                    {} ),
                                    StringDecoder.decodeWithByte( new byte[]
                                            {}, ( byte ) 126,
                                            new byte[]
                                                    {} ) +
                                            slots);
                        }
                        catch ( Exception e )
                        {
                            // On an exception the message is logged and slots keeps
                            // SLOT_IDS.length.
                            LogUtil.logError(StringDecoder.decodeWithByte( new byte[]
                                            {}, ( byte ) 126,
                                            new byte[]
                                                    {} ),
                                    e.getMessage());
                        }

                        // Zero or negative counts log and skip the positioned slots, but the
                        // full-screen request below still runs.
                        if ( slots > 0 )

                        {
                            for ( int x = 0; x < slots; x++ )

                            {
                                LogUtil.logInfo(StringDecoder.decodeWithByte( new byte[]
                                                {}, ( byte ) 126,
                                                new byte[]
                                                        {} ),
                                        StringDecoder.decodeWithRandom( ( byte ) 126,
                                                new byte[]
                                                        {},
                                                new byte[]
                                                        {} ) +
                                                SLOT_IDS[x]);
                                // Places the corner views before requesting, so the plugins' views
                                // are already positioned when requestAd shows type 1.
                                showPositioned( context, SLOT_IDS[x] );
                                // Type 1 with a null tag and forced true; through the 5-argument
                                // overload verbose and layoutFixed are false, and the null tag
                                // means no attach inside requestAd.
                                requestAd( ( Activity ) context, SLOT_IDS[x], 1,
                                        null, true );
                            }
                        }
                        else
                            LogUtil.logInfo(StringDecoder.decodeWithByte( new byte[]
                                            {}, ( byte ) 126,
                                            new byte[]
                                                    {} ),
                                    StringDecoder.decodeWithRandom( ( byte ) 126,
                                            new byte[]
                                                    {},
                                            new byte[]
                                                    {} ) );
                    }
                    // Full-screen placement for slot -1001: offset 0, bottom aligned, screen width
                    // and height, display type 2.
                    placeAdsInLayout(AdController.getInterstitialLayout(), 0, 0, false, -1001, 2,
                            DimenUtil.getScreenWidth( ( Activity ) context ), DimenUtil.getScreenHeight( ( Activity ) context ));
                    // The interstitial request uses the caller's forced and verbose flags.
                    requestAd( ( Activity ) context, -1001, 2, null, forced, verbose  );

                    // The clamped count, copied to a final local so the callback can read it.
                    final int count = slots;
                    // Registered through the same AdController.setCallback that initialize uses.
                    AdController.setCallback( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if ( parseBoolean )
                            {
                                // The activity comes from SplashOverlay when the callback runs,
                                // not from this call's context.
                                Activity activity = SplashOverlay.getActivity();
                                if ( count > 0 )
                                {
                                    for ( int x = 0; x < count; x++ )
                                    {
                                        LogUtil.logInfo(StringDecoder.decodeWithByte( new byte[]
                                                        {}, ( byte ) -69,
                                                        new byte[]
                                                                {} ),
                                                StringDecoder.decodeWithByte( new byte[]
                                                        {}, ( byte ) -69,
                                                        new byte[]
                                                                {} ) +
                                                        SLOT_IDS[x]);
                                        // Preloads each positioned slot with type 1; no slot is
                                        // preloaded when count is zero or negative.
                                        preloadAll( activity, SLOT_IDS[x], 1 );
                                    }
                                }
                                else
                                {
                                    LogUtil.logInfo(StringDecoder.decodeWithByte( new byte[]
                                                    {},
                                                    ( byte ) -69, new byte[]
                                                    {} ),
                                            StringDecoder.decodeWithTrailingByte( new byte[]
                                                    {}, new byte[]
                                                    {}, ( byte ) -69 ) );
                                }
                            }
                            return;
                        }
                    } );
                }
                else
                {
                    // When debug or trial blocks display, logs and shows the payload for slot
                    // -1001 type 2, as requestAd's fallback does, and with setting 8 resets the
                    // layout mode.
                    LogUtil.logVerbose(StringDecoder.decodeWithByte( new byte[]
                                    {}, ( byte ) 126,
                                    new byte[]
                                            {} ),
                            StringDecoder.decodeWithRandom( ( byte ) 126,
                                    new byte[]
                                            {},
                                    new byte[]
                                            {} ) +
                                    buildJsonPayload(-1001, 2));
                    SplashOverlay.showTitledMessage( StringDecoder.decodeWithByte( new byte[]
                                    {},
                                    ( byte ) 126, new byte[]
                                    {} ),
                            buildJsonPayload(-1001, 2));
                    if ( ConfigCache.getBooleanSetting8() )
                        AdController.setLayoutMode(0);
                }
                return;
            }
        } );
        return;
    }

    /**
     * Show ads without the verbose flag.
     */
    public void showAds(Context context, boolean forced)
    {
        // verbose false and no trial bypass.
        showAds(context, forced, false);
    }

    /**
     * Build a JSON payload describing the slot and event type (both sent one-based).
     *
     * @param slotId the ad slot ID
     * @param type   the ad event type
     * @return JSON string, or an empty string on failure
     */
    protected String buildJsonPayload(int slotId, int type)
    {
        try
        {
            JSONObject payloadData = new JSONObject();
            // The first field is always an empty string.
            payloadData.put( StringDecoder.decodeWithByte( new byte[]
                            {},
                            ( byte ) -94, new byte[]
                            {} ),
                    "" );
            // Type is stored plus one: type 2 becomes 3.
            payloadData.put(StringDecoder.decodeWithByte( new byte[]
                            {},
                            ( byte ) -94, new byte[]
                            {} ),
                    type + 1);
            // Slot is stored plus one: slot -1001 becomes -1000 and slot 0 becomes 1.
            payloadData.put( StringDecoder.decodeWithByte( new byte[]
                            {},
                            ( byte ) -94, new byte[]
                            {} ),
                    slotId + 1);
            return payloadData.toString();
        }
        catch ( Exception e )
        {
            // Any exception is logged with its message; the caller then gets "", which it still
            // logs or displays.
            LogUtil.logError(LOG_TAG,
                    StringDecoder.decodeWithByte( new byte[]
                            {}, ( byte ) -94,
                            new byte[]
                                    {} ) +
                            e.getMessage());
        }
        return "";
    }

    /**
     * Get human-readable name for an event code.
     *
     * @param code the ad event type code
     * @return the event name string
     */
    private static String getCodeName(int code)
    {
        // Delegates to AdController.codeName; every report in this class builds its text from it.
        return AdController.codeName(code);
    }

    /**
     * Preload all ad plugins for a given slot. A slot ID of -1 also clears the request tracking.
     *
     * @param activity the activity context
     * @param slotId   the target ad slot
     * @param type     the ad type to preload
     */
    public void preloadAll(Activity activity, int slotId, int type)
    {
        try
        {
            // Logged at error level, as are the per-plugin lines below.
            LogUtil.logError(StringDecoder.decodeWithRandom( ( byte ) -94, new byte[]
                            {}, new byte[]
                    {} ),
                    StringDecoder.decodeWithTrailingByte( new byte[]
                            {}, new byte[]
                            {}, ( byte ) -94 ) );
            // -1 clears every slot entry in slotResults before the preload.
            if ( slotId == -1 )
                slotResults.clear();
            // Every registered plugin preloads the slot and type, with -1 passed on to them as
            // well.
            for ( AdController ad : AdRegistry.pluginsByName.values() )
            {
                LogUtil.logError(StringDecoder.decodeWithRandom( ( byte ) -94, new byte[]
                                {}, new byte[]
                        {} ),
                        StringDecoder.decodeWithByte( new byte[]
                                {}, ( byte ) -94,
                                new byte[]
                                        {} ) +
                                ad.getPlacementKey());
                ad.preloadAds( activity, slotId, type );
            }
        }
        catch ( Exception e )
        {
            // An exception stops the loop, so later plugins are not preloaded in that call; it is
            // logged, not rethrown.
            LogUtil.logError(LOG_TAG,
                    StringDecoder.decodeWithTrailingByte( new byte[]
                            {}, new byte[]
                            {}, ( byte ) -94 ) +
                            e.getMessage());
        }
    }


    /**
     * Place ads into the shared layout, if it exists. The anchor flag is not forwarded; ads are
     * always aligned to the parent bottom.
     *
     * @param leftMargin     left margin in pixels
     * @param verticalMargin bottom margin in pixels
     * @param anchorTop      not used
     * @param viewId         unique view id
     * @param displayType    ad display type
     * @param width          view width
     * @param height         view height
     */
    public void placeAds(int leftMargin, int verticalMargin, boolean anchorTop, int viewId, int displayType, int width, int height)
    {
        // Does nothing until the shared layout exists, and passes false in place of anchorTop.
        if (AdController.getInterstitialLayout() != null)
            placeAdsInLayout(AdController.getInterstitialLayout(), leftMargin, verticalMargin, false, viewId, displayType, width, height);
    }

    /**
     * Attach every plugin's ad view to the layout with the given size and margins. With anchorTop the
     * vertical margin is applied at the top, otherwise the view is aligned to the parent bottom.
     */
    public void placeAdsInLayout(RelativeLayout layout, int leftMargin, int verticalMargin, boolean anchorTop, int viewId, int displayType, int width, int height)
    {
        // A null layout places nothing.
        if ( layout == null )
            return;
        for ( AdController ad : AdRegistry.pluginsByName.values() )
        {
            LogUtil.logError(LOG_TAG,
                    StringDecoder.decodeWithRandom( ( byte ) -94, new byte[]
                            {}, new byte[]
                    {} ) +
                    ad.getPlacementKey());
            // Fresh params for each plugin so no two plugins share one object; WRAP_CONTENT is
            // overwritten at once by the given width and height.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = width;
            params.height = height;
            // anchorTop sets left and top margins with no alignment rule. Example: leftMargin 80
            // and verticalMargin 0 put the view at x 80, y 0.
            if ( anchorTop )
            {
                params.setMargins( leftMargin, verticalMargin, 0, 0 );
            }
            else
            {
                // Otherwise bottom aligned, with verticalMargin measured up from the bottom edge.
                params.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
                params.setMargins( leftMargin, 0, 0, verticalMargin );
            }
            // The same attachLayout call dispatchToAd uses for codes 2 and 6, with the caller's
            // view id and display type.
            ad.attachLayout( layout, params, viewId, displayType );
        }
    }
    // </editor-fold>

    // The names the engine facade (mouseExitStack) and its runnables use
    public boolean canShow(int slotId, int type) { return canShowSlot(slotId, type); }
    /**
     * These one-line methods pass their arguments through unchanged; dispatchResume forwards to
     * onResume.
     */
    public void dispatchResume(Activity activity) { onResume(activity); }
    /**
     * showAdSimple, showAt and encodedText06 all go through the 5-argument requestAd, so verbose
     * and layoutFixed are false.
     */
    public void showAdSimple(Activity activity, int slotId, int type, String tag, boolean forced) { requestAd(activity, slotId, type, tag, forced); }
    public void showAt(Activity activity, int slotId, int type, String tag, boolean forced) { requestAd(activity, slotId, type, tag, forced); }
    public void encodedText06(Activity activity, int slotId, int type, String tag, boolean forced) { requestAd(activity, slotId, type, tag, forced); }
    /**
     * hideAds and showPopup both call preloadAll rather than hiding or showing anything.
     */
    public void hideAds(Activity activity, int slotId, int type) { preloadAll(activity, slotId, type); }
    public void showPopup(Activity activity, int slotId, int type) { preloadAll(activity, slotId, type); }
    /**
     * Both placement aliases go through placeAds, so anchorTop is ignored and the view is bottom
     * aligned.
     */
    public void showAdInPlace(int leftMargin, int verticalMargin, boolean anchorTop, int viewId, int displayType, int width, int height) { placeAds(leftMargin, verticalMargin, anchorTop, viewId, displayType, width, height); }
    public void applyLayout(int leftMargin, int verticalMargin, boolean anchorTop, int viewId, int displayType, int width, int height) { placeAds(leftMargin, verticalMargin, anchorTop, viewId, displayType, width, height); }
}
