/*
 * Drives the ad flow at app start. scheduleStartup posts a startup task after 2 or 5 seconds,
 * depending on whether deferOver has loaded. memCopyDir uses gamBackward to see whether any
 * controller can serve, then on a posted runnable tries the scored chain, an ordered pass or a
 * plain pass over controllers, and falls back to scrLoopOn. The static flags pointerFormRequested
 * and screenRequested remember requests, so onAppResumed can replay symbolFormPointer and then
 * scheduleStartup. Most decisions read shared state from deferOver and AdConfig.isFlagZeta2.
 */
package garbeMex.natHand.exportDebPattern;

import android.annotation.SuppressLint;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.cursConsoleData.deviceInfo.config.AdConfig;
import garbeMex.natHand.crypto.AdLogger;
import garbeMex.pixelEnFlush.overflowEquality.PromptTracker;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import crypto.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import ads.applovin.adapter.RankedEntry;
import ads.applovin.adapter.AdController;

/**
 * Manages the startup and resume logic for ads.
 */
public class enLoad extends BaseLauncher {

    /** Delay in milliseconds used when the primary flag is set. */
    private static final int DELAY_SHORT_MS = 2000;

    /** Delay in milliseconds used when the primary flag is not set. */
    private static final int DELAY_LONG_MS = 5000;

    /** Whether the loop display may be started after a startup attempt. */
    private static boolean loopEnabled = true;

    /** Set once symbolFormPointer has been requested. */
    public static boolean pointerFormRequested = false;

    /** Set when the startup cycle has to be scheduled again on resume. */
    public static boolean screenRequested = false;

    /** Log tag. */
    static String logTag = StringDecoder.decodeKeyFirst((byte) 106, new byte[] {}, new byte[] {});


    /**
     * Builds the three score checks and hands them to BestCandidateSelector.
     *
     * @return the result of BestCandidateSelector.selectBest
     */
    private static boolean runStartupChecks() {
        // The order of the list fixes the order of the AdChainStep array passed to
        // BestCandidateSelector.selectBest; how it chooses among the steps is decided there.
        List<AdChainStep> checks = new ArrayList<>();

        // The first step gets its values from a ValueMapper; when chosen, its consumer requests a
        // load and then sets the load timeout to 0.0.
        AdChainStep pacecodeConfig = new AdChainStep();
        pacecodeConfig.name = StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 106);
        pacecodeConfig.factory = new ValueMapper();
        pacecodeConfig.consumer = new AdConsumer() {
            @Override
            public void accept(AdController plugin) {
                AdLogger.debug(logTag, plugin.buildEndpoint() + StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) -7, new byte[] {}));

                plugin.requestAdLoad();
                plugin.setLoadTimeout(0.0);
            }
        };
        checks.add(pacecodeConfig);

        // The second step scores a controller by getPrice2. When chosen, it schedules a callback
        // and then sets price2 to 0.0, so a later read by this factory sees 0.0 unless something
        // sets it again.
        AdChainStep appKeyConfig = new AdChainStep();
        appKeyConfig.name = StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 106);
        appKeyConfig.factory = new ResultFactory() {
            @Override
            public PriceQuote apply(AdController plugin) {
                return PriceQuote.of(plugin.getPrice2());
            }
        };
        appKeyConfig.consumer = new AdConsumer() {
            @Override
            public void accept(AdController plugin) {

                AdLogger.debug(logTag, plugin.buildEndpoint() + StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) -7, new byte[] {}));

                plugin.scheduleCallback();
                plugin.setPrice2(0.0);
            }
        };
        checks.add(appKeyConfig);

        // The third step scores by getFloorPrice. When chosen, it shows on
        // deferOver.currentActivity with the arguments -1001 and 2 and then resets the floor price
        // to 0.0.
        AdChainStep appIdConfig = new AdChainStep();
        appIdConfig.name = StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 106, new byte[] {});
        appIdConfig.factory = new ResultFactory() {
            @Override
            public PriceQuote apply(AdController plugin) {
                return PriceQuote.of(plugin.getFloorPrice());
            }
        };
        appIdConfig.consumer = new AdConsumer() {
            @Override
            public void accept(AdController plugin) {

                AdLogger.debug(logTag, plugin.buildEndpoint() + StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) -7));

                plugin.showAdForSlot(deferOver.currentActivity, -1001, 2, null);
                plugin.setFloorPrice(0.0);
            }
        };
        checks.add(appIdConfig);

        AdLogger.info(logTag, StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 106, new byte[] {}));

        // Returns false only when selectBest returns false. memCopyDir skips its scrLoopOn
        // fallback only when this returns true.
        if (!BestCandidateSelector.selectBest(checks.toArray(new AdChainStep[checks.size()]), StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 106, new byte[] {}))) {
            AdLogger.info(logTag, StringDecoder.decodeKeyFirst((byte) 106, new byte[] {}, new byte[] {}));
            return false;
        }

        return true;
    }

    public static void dotIdReference(boolean enabled) {
    }

    private static void clearPending() {
    }



    /**
     * Holds the class lock while scanning deferOver.pluginsByName and returns true at the first
     * controller that qualifies. An empty map gives false. A controller qualifies if it is
     * showing2, or, only while isFlagZeta2 is on, if its banner is ready or it is loading3, and in
     * each case it also needs consent or the UNRESTRICTED mode. For example, with the flag off, a
     * controller with a ready banner that is not showing2 does not count.
     */
    public static boolean gamBackward() {
        synchronized (enLoad.class) {
            AdLogger.info(logTag, StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 106) + deferOver.pluginsByName.size());
            for (AdController plugin : deferOver.pluginsByName.values()) {

                AdLogger.debug(logTag, StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 106) + plugin.buildEndpoint() + StringDecoder.decodeKeyFirst((byte) 106, new byte[] {}, new byte[] {}) + plugin.hasConsent());

                if (plugin.isShowing2()) {
                    // Consent can be missing if deferOver.resolveMode() is UNRESTRICTED; the same
                    // rule repeats for the two flag-gated states below.
                    if (plugin.hasConsent() || deferOver.resolveMode() == DisplayMode.UNRESTRICTED) {
                        AdLogger.debug(logTag, plugin.buildEndpoint() + StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 106));
                        return true;
                    }
                }
                if (AdConfig.isFlagZeta2()) {
                    if (plugin.isBannerReady()) {
                        if (plugin.hasConsent() || deferOver.resolveMode() == DisplayMode.UNRESTRICTED) {
                            AdLogger.debug(logTag, plugin.buildEndpoint() + StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 106, new byte[] {}));
                            return true;
                        }
                    }
                }
                if (AdConfig.isFlagZeta2()) {
                    if (plugin.isLoading3()) {
                        if (plugin.hasConsent() || deferOver.resolveMode() == DisplayMode.UNRESTRICTED) {
                            AdLogger.debug(logTag, plugin.buildEndpoint() + StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 106));
                            return true;
                        }
                    }
                }
            }
            AdLogger.info(logTag, StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 106));
            return false;
        }
    }

    /**
     * Schedules the initial display cycle after a startup delay.
     */
    @SuppressLint("NamingConventionWarning")
    public static void scheduleStartup() {
        // When deferOver has not loaded yet, screenRequested is set so onAppResumed calls this
        // method again, and a PendingStartupTask is posted after 5000 ms.
        if (!deferOver.hasLoaded) {
            AdLogger.warn(StringDecoder.decodeKeyFirst((byte) 106, new byte[] {}, new byte[] {}), StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 106));
            screenRequested = true;
            AdLogger.info(logTag, StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 106, new byte[] {}));
            deferOver.postDelayed(new PendingStartupTask(), DELAY_LONG_MS);
            return;
        } else {
            // Once loaded, a PrimaryStartupTask runs after 2000 ms, and screenRequested is left as
            // it is.
            deferOver.postDelayed(new PrimaryStartupTask(), DELAY_SHORT_MS);
            return;
        }

    }

    @SuppressLint("NamingConventionWarning")
    public static void invoNa() {
    }



    /**
     * Handles ad display for app start.
     */
    @SuppressLint("NamingConventionWarning")
    public static void memCopyDir() {
        // The outer check runs on the caller's thread, but the attempt itself is posted to
        // deferOver, so controller states may have changed by the time it runs.
        AdLogger.info(logTag, StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 106, new byte[] {}));
        // Check if there is an ad to show
        if (gamBackward() || scrLoopOn.isAvailable() || AdConfig.isFlagZeta2()) {
            AdLogger.info(logTag, StringDecoder.decodeKeyFirst((byte) 106, new byte[] {}, new byte[] {}));

            // Try to show an ad
            deferOver.post(new Runnable() {
                @Override
                public void run() {
                    AdLogger.info(logTag, StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 73));
                    // With isFlagZeta2 on, only the scored chain is tried. A true result ends the
                    // attempt; false drops through to the scrLoopOn fallback.
                    if (AdConfig.isFlagZeta2()) {
                        if (runStartupChecks()) return;
                    } else {
                        // In ORDERED and ORDERED_SECONDARY modes, the ranked entries are visited
                        // by index and each label is looked up in pluginsByName; unknown labels
                        // are skipped. The first controller that is both showing2 and consented
                        // gets a load request and a zero timeout. The event is reported through
                        // serverPair.deCustomClone, a dismiss is recorded, the entry's hits and
                        // deferOver's failure counter are bumped, and the runnable returns.
                        if (deferOver.resolveMode() == DisplayMode.ORDERED
                                || deferOver.resolveMode() == DisplayMode.ORDERED_SECONDARY) {
                            ArrayList<RankedEntry> scrWid = deferOver.getRunningPlugins();
                            for (int i = 0; i < scrWid.size(); i++) {
                                RankedEntry item = scrWid.get(i);
                                AdLogger.warn(logTag, StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 73, new byte[] {}) + item.getLabel());

                                AdController plugin = deferOver.pluginsByName.get(item.getLabel());
                                if (plugin == null) continue;
                                if (plugin.isShowing2()) {
                                    if (plugin.hasConsent()) {
                                        plugin.requestAdLoad();
                                        plugin.setLoadTimeout(0.0);
                                        serverPair.deCustomClone(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 73, new byte[] {}), plugin.buildEndpoint());
                                        PromptTracker.getInstance().recordDismiss();
                                        item.incrementHits();
                                        deferOver.incrementFailure();
                                        return;
                                    }
                                }
                            }
                        } else {
                            // In every other mode, the first showing2 controller in the map's
                            // iteration order is used with no consent check, and no ranked entry
                            // has its hits counted.
                            for (AdController plugin : deferOver.pluginsByName.values()) {
                                if (plugin.isShowing2()) {
                                    AdLogger.debug(logTag, StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 73) + plugin.buildEndpoint() + StringDecoder.decodeKeyFirst((byte) 73, new byte[] {}, new byte[] {}));

                                    plugin.requestAdLoad();
                                    plugin.setLoadTimeout(0.0);
                                    serverPair.deCustomClone(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 73, new byte[] {}), plugin.buildEndpoint());
                                    PromptTracker.getInstance().recordDismiss();
                                    deferOver.incrementFailure();
                                    return;
                                }
                            }
                        }
                    }
                    // This is reached when nothing above returned. The loop display runs only
                    // while loopEnabled is true and scrLoopOn is available. loopEnabled starts
                    // true and no line in this class changes it.
                    if (loopEnabled && scrLoopOn.isAvailable()) {
                        scrLoopOn.show();
                    } else {
                        AdLogger.warn(logTag, StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 73));
                    }
                }
            });

        } else {
            AdLogger.info(logTag, StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 106, new byte[] {}));
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void placementNeScreen() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void schResolution() {
    }



    /**
     * Marks the pointer form as requested and starts the splash overlay if it is not requested yet.
     */
    @SuppressLint("NamingConventionWarning")
    public static void symbolFormPointer() {
        // The flag is set before anything is posted, so a resume during this call still replays
        // it. ActivityCapture is always posted, while the splash overlay starts after 1000 ms only
        // when SplashOverlay reports no ad request yet.
        AdLogger.debug(logTag, StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 106, new byte[] {}));
        pointerFormRequested = true;
        deferOver.post(new ActivityCapture());
        if (!SplashOverlay.isAdRequested()) {
            AdLogger.debug(logTag, StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 106, new byte[] {}));

            SplashOverlay.startWithDelay(true, 1000);
        }
    }

    /**
     * Runs the requests that are still pending.
     */
    public static void onAppResumed() {
        // Replays recorded requests in a fixed order: first the pointer form, then startup
        // scheduling. Each runs only if its flag is still set.
        AdLogger.warn(StringDecoder.decodeKeyFirst((byte) 106, new byte[] {}, new byte[] {}), StringDecoder.decodeKeyFirst((byte) 106, new byte[] {}, new byte[] {}));
        if (pointerFormRequested) {
            symbolFormPointer();
        }
        AdLogger.warn(StringDecoder.decodeKeyFirst((byte) 106, new byte[] {}, new byte[] {}), StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 106, new byte[] {}));
        if (screenRequested) {
            scheduleStartup();
        }
    }

    /**
     * Logs the event and shows the given message.
     */
    public static void reportError(String message) {
        // Reports the event through serverPair.deCustomClone with a null second argument, then
        // shows a fixed message, then a titled message that carries the caller's text unchanged.
        AdLogger.info(logTag, StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 106));

        serverPair.deCustomClone(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 106), null);

        SplashOverlay.showMessage(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 106, new byte[] {}));
        SplashOverlay.showTitledMessage(StringDecoder.decodeKeyFirst((byte) 106, new byte[] {}, new byte[] {}), message);
    }

}
