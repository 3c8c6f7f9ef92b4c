package ads.applovin.adapter;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad plugin base. deferOver makes each plugin through its (Activity, int) constructor and keys
 * it by getPlacementKey(). A plugin keeps the ads it has ready, one best score per ad type
 * (markLoaded), shows them into the shared layouts (showAdForSlot), and keeps the counters the
 * interstitial loop resets. Subclasses (MaxAdController) load and show through their SDK in
 * loadFormat/showFormat. AdAdapterBase is another name of this class.
 */
public class AdController<T> {

    // Shared layouts made by deferOver.attachPlugins / evenIt.createOverlayLayout
    private static RelativeLayout topLayout;
    private static RelativeLayout interstitialLayout;
    private static RelativeLayout rootLayout;
    private static RelativeLayout sharedLayout;
    private static RelativeLayout backgroundLayout;
    private static RelativeLayout activityOverlayLayout;

    private static AdCallbackListener sessionListener;
    private static Runnable callback;
    private static StartListener splashAd;
    private static StartListener bannerAd;
    private static StartListener currentCallback;
    private static boolean locked;
    private static int displayMode;
    private static int layoutMode;

    public static boolean debugEnabled = false;
    public static boolean loggingEnabled = false;
    /** Time of the last interstitial request (AdManager's cooldown). */
    public static long impressionCount = 0;
    /** Time of the last ad shown (AdManager's idle timer). */
    public static long endMillis2 = 0;
    public static long lastShownAt = 0;
    public static long lastShowTime = 0;
    public static long lastLoadTime = 0;
    public static long lastCheck = 0;
    public static boolean adShown = false;
    public static boolean adClicked = false;
    public static boolean layoutShown = false;
    public static boolean requestInProgress = false;
    public static String primaryPlacement = "";
    public static String bannerPlacement = "";
    public static String adUnitId4 = "";
    public static long delayMillis = 1000;

    static final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    // Load state read by StateChangeTask (a failed load)
    public boolean forceLoad = false;
    public boolean ended = false;
    public int cooldown = 0;
    public int attempts2 = 0;
    public boolean closed3 = false;
    public boolean adbEnabled = false;
    public boolean landscapeOnly = false;
    private final Map<Integer, RequestGuard> guards = new HashMap<>();
    private final Map<Integer, Boolean> loadingFlags = new HashMap<>();

    protected Activity activity;
    protected final int placementId;
    /** Best score of a ready ad, by ad type. */
    protected final Map<Integer, Double> readyScores = new HashMap<>();
    private final Map<Integer, RelativeLayout> slotLayouts = new HashMap<>();
    boolean ready;
    private boolean enabled = true;
    protected boolean startEnabled;
    protected boolean nativeEnabled;
    protected boolean autoLoadEnabled;

    // Counters and switches the interstitial loop resets (scrLoopOn.resetTaskCounters)
    private int priority;
    private int retryCount;
    private int retryCount2;
    private int retryCount3;
    private int retryCount4;
    private int sessionCount;
    private int mode;
    private int maxRetries;
    private int errorCode;
    private int weight;
    private int position;
    private int retryDelay;
    private int displayCount;
    private boolean enabled2;
    private boolean paused2;
    private boolean clicked;
    private boolean muted2;
    private boolean muted3;
    private boolean muted4;
    private boolean loading;
    private double threshold;
    private double displayRatio;
    private double timeoutSeconds;
    private double rateValue;
    private double progress;
    private double price2;
    private double floorPrice;

    public AdController(Activity activity, int placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    public String getPlacementKey() {
        return getClass().getSimpleName() + placementId;
    }

    public String getPlacementId() {
        return String.valueOf(placementId);
    }

    public String getAdUnitId2() {
        return getPlacementKey();
    }

    // ---- readiness ----

    /** The plugin's SDK is initialised (initialize2). */
    public boolean isReady6() {
        return ready;
    }

    protected void setReady(boolean ready) {
        this.ready = ready;
    }

    /** The plugin takes part in the best-score selection. */
    public boolean isLoadRequested() {
        return enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Has a ready ad of any type for the interstitial loop. */
    public boolean isExpired() {
        synchronized (readyScores) {
            return !readyScores.isEmpty();
        }
    }

    /** Has a ready ad of a rewarded type (0, 8, 10). */
    public boolean isPending() {
        return hasItems(0, 0) || hasItems(0, 8) || hasItems(0, 10);
    }

    public boolean isStartEnabled() {
        return startEnabled;
    }

    public boolean isNativeEnabled() {
        return nativeEnabled;
    }

    public boolean isAutoLoadEnabled() {
        return autoLoadEnabled;
    }

    /** A ready ad of the type is there. */
    public boolean hasItems(int slotId, int type) {
        synchronized (readyScores) {
            return readyScores.containsKey(type);
        }
    }

    /** Best score of the ready ad of the type, or -1 when there is none. */
    public double pollBestScore(int type) {
        synchronized (readyScores) {
            Double score = readyScores.get(type);
            return score == null ? -1.0d : score;
        }
    }

    /** An ad of the type has loaded with the score (its price). */
    public void markLoaded(int type, double score) {
        RequestGuard guard = findGuard(type);
        guard.reset();
        setStateFlag(type, false);
        synchronized (readyScores) {
            Double old = readyScores.get(type);
            if (old == null || score > old)
                readyScores.put(type, score);
        }
        lastLoadTime = System.currentTimeMillis();
        if (type == 3 && reportSink != null)
            reportSink.onAdReady();
        Runnable r = callback;
        if (r != null) {
            callback = null;
            r.run();
        }
    }

    // ---- life cycle ----

    public void initialize2(Activity activity) {
        this.activity = activity;
        ready = true;
    }

    public void checkEnvironment(Activity activity) {
        if (activity != null)
            this.activity = activity;
    }

    /** Shows the ready app-start ad (type 11), else loads one. */
    public void postInit(Activity activity) {
        checkEnvironment(activity);
        if (!showAdForSlot(activity, -1001, 11, null))
            loadFormat(11);
    }

    /** A ready app-start ad is there. */
    public boolean canShow(Activity activity) {
        return hasItems(-1001, 11);
    }

    public boolean isReady() {
        return isReady6();
    }

    // The loop's initialisation (InitTask): ready the SDK, then preload each format
    public void prepare(Activity activity) {
        if (!isReady6())
            initialize2(activity);
    }

    public void markShown(Activity activity) { preloadAds(activity, -1001, 2); }
    public void isPlacementValid(Activity activity) { preloadAds(activity, -1001, 7); }
    public void resetState(Activity activity) { preloadAds(activity, -1001, 9); }
    public void reportLoadError(Activity activity) { preloadAds(activity, -1001, 6); }
    public void applyActivity(Activity activity) { preloadAds(activity, -1001, 11); }
    public void finishSession(Activity activity) { preloadAds(activity, -1001, 0); }
    public void finishLoad(Activity activity) { preloadAds(activity, -1001, 8); }

    public void startInterstitial(Activity activity) {
        checkEnvironment(activity);
        loadFormat(2);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void pause2() {
    }

    public void onDestroy() {
        synchronized (readyScores) {
            readyScores.clear();
        }
    }

    // ---- loading and showing ----

    /** Loads an ad of the type through the plugin's SDK. */
    protected void loadFormat(int type) {
    }

    /** Shows the ready ad of the type through the plugin's SDK. */
    protected void showFormat(Activity activity, int slotId, int type, String tag) {
    }

    public void startLoading() {
        loadFormat(3);
    }

    public void scheduleRefresh() {
        loadFormat(6);
    }

    public void showAd2() {
        loadFormat(0);
    }

    public void preloadAds(Activity activity, int slotId, int type) {
        checkEnvironment(activity);
        if (!hasItems(slotId, type))
            loadFormat(type);
    }

    /** Shows the ready ad of the type in the slot; false when none is ready. */
    public boolean showAdForSlot(Activity activity, int slotId, int type, String tag) {
        synchronized (readyScores) {
            if (readyScores.remove(type) == null)
                return false;
        }
        long now = System.currentTimeMillis();
        lastShowTime = now;
        lastShownAt = now;
        endMillis2 = now;
        adShown = true;
        displayCount++;
        showFormat(activity != null ? activity : this.activity, slotId, type, tag);
        loadFormat(type);
        return true;
    }

    /** Remembers the slot's layout and puts the plugin's view of the type there with the params. */
    public void attachLayout(RelativeLayout layout, RelativeLayout.LayoutParams params, int slotId, int type) {
        slotLayouts.put(slotId, layout);
        android.view.View view = getAdView(type);
        if (view == null || layout == null)
            return;
        if (view.getParent() instanceof android.view.ViewGroup)
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        layout.addView(view, params);
    }

    /** The plugin's view for the ad type: the banner view for the banner types (3, 4, 5). */
    protected android.view.View getAdView(int type) {
        return (type == 3 || type == 4 || type == 5) ? getBannerView() : null;
    }

    public void addView2(RelativeLayout layout, RelativeLayout.LayoutParams params, int slotId, int type) {
        attachLayout(layout, params, slotId, type);
    }

    public void positionView(RelativeLayout layout, RelativeLayout.LayoutParams params, int slotId, int type) {
        attachLayout(layout, params, slotId, type);
    }

    public RelativeLayout getSlotLayout(int slotId) {
        return slotLayouts.get(slotId);
    }

    // ---- the app-start ad's names (enLoad): type 11, else type 6 or 2 ----

    public String buildEndpoint() { return getPlacementKey(); }
    public boolean hasConsent() { return isReady6(); }
    public boolean isShowing2() { return canShow(activity); }
    public void requestAdLoad() { postInit(activity); }
    public void setLoadTimeout(double value) { setTimeoutSeconds(value); }
    public double getPrice() { return pollBestScore(11); }
    public boolean isBannerReady() { return hasItems(-1001, 6); }
    public double getPrice2() { return pollBestScore(6); }
    public void setPrice2(double value) { price2 = value; }
    public void scheduleCallback() { showAdForSlot(activity, -1001, 6, null); }
    public boolean isLoading3() { return hasItems(-1001, 2); }
    public double getFloorPrice() { return pollBestScore(2); }
    public void setFloorPrice(double value) { floorPrice = value; }

    // ---- the rewarded session (ConfigManager): type 0, type 8 on wide screens ----

    public boolean getMaxRetries2() { return hasItems(-1001, 8); }
    public void scheduleStart() { showAdForSlot(activity, -1001, 8, null); }
    public void flush() { showAdForSlot(activity, -1001, 0, null); }

    // ---- banner (type 3), placed by AdScheduler in the top layout ----

    /** The plugin's banner view; null when it has none. */
    protected android.view.View getBannerView() {
        return null;
    }

    public boolean isActive() {
        return isReady6();
    }

    public void setActivity(Activity activity) { checkEnvironment(activity); }
    public void attachActivity(Activity activity) { checkEnvironment(activity); }
    public void bindActivity(Activity activity) { checkEnvironment(activity); }

    /** Puts the banner view into the container with the params (top or bottom). */
    public void attachToContainer(RelativeLayout container, RelativeLayout.LayoutParams params) {
        android.view.View view = getBannerView();
        if (view == null || container == null)
            return;
        if (view.getParent() instanceof android.view.ViewGroup)
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        container.addView(view, params);
    }

    /** Keeps the banner hidden until one is ready. */
    public void checkVisibility() {
        android.view.View view = getBannerView();
        if (view != null && !isLoaded3())
            view.setVisibility(android.view.View.GONE);
    }

    /** A banner is ready. */
    public boolean isLoaded3() {
        return hasItems(-2000, 3);
    }

    /** Shows the ready banner. */
    public void showAd() {
        android.view.View view = getBannerView();
        if (view != null && isLoaded3()) {
            view.setVisibility(android.view.View.VISIBLE);
            markLastShown();
        }
    }

    /** One banner round is over. */
    public void markDone() {
        retryCount3++;
    }

    public int getRetryCount3() { return retryCount3; }
    public void setFailureCount(int value) { retryCount3 = value; }
    public void setSilent(boolean value) { muted2 = value; }

    /** Loads a banner again. */
    public void requestLoad() {
        loadFormat(3);
    }

    // ---- failed loads (StateChangeTask, DispatchRunnable) ----

    /** The retry guard of the ad type. */
    public RequestGuard findGuard(int type) {
        synchronized (guards) {
            RequestGuard guard = guards.get(type);
            if (guard == null) {
                guard = new RequestGuard(this, type);
                guards.put(type, guard);
            }
            return guard;
        }
    }

    public void setStateFlag(int type, boolean loading) {
        loadingFlags.put(type, loading);
    }

    public boolean getStateFlag(int type) {
        Boolean loading = loadingFlags.get(type);
        return loading != null && loading;
    }

    /** The slot and type of a failed load, one-based, for the engine. */
    public String buildPayload(int slotId, int type) {
        return new org.json.JSONArray().put(slotId + 1).put(type + 1).toString();
    }

    /** The reload delay: the stored one, else the default. */
    public long loadStoredValue(long defValue) {
        return garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache.getLong("retryDelayMillis", defValue);
    }

    /** Loads the type again after the delay. */
    public void requestAdUsingDefaults(int slotId, final int type, long delay) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setStateFlag(type, true);
                loadFormat(type);
            }
        }, delay);
    }

    /** A quick retry the gate let through. */
    public void scheduleRetry(int slotId, int type, int status, String tag, String detail) {
        new AdLoadRetryTask(this, type, true, status, tag).run();
    }

    /** Drops the ready banner of the type and hides it (too many failures in a row). */
    public void dismissPopups(int slotId, int type) {
        synchronized (readyScores) {
            readyScores.remove(type);
        }
        android.view.View view = getBannerView();
        if (view != null)
            view.setVisibility(android.view.View.GONE);
        cooldown = 0;
    }

    /** Shows the banner again after dismissPopups. */
    public void show() {
        showAd();
    }

    // ---- counters reset by the loop; each reset reloads its kind ----

    public void resetFlags() {
        threshold = 0;
        displayRatio = 0;
    }

    public void resetFlags2() {
        resetFlags();
    }

    public void retryLoad() {
        loadFormat(9);
    }

    public void retryLoad2() {
        loadFormat(2);
    }

    public void scheduleNextLoad() {
        loadFormat(7);
    }

    public void scheduleLoad2() {
        loadFormat(6);
    }

    public void showAd3() {
        loadFormat(8);
    }

    public void scheduleReload() {
        loadFormat(10);
    }

    public void reportFailure() {
        loadFormat(1);
    }

    public void postTimeoutCheck() {
        loadFormat(4);
    }

    /** The show counters are cleared (scrLoopOn.invoNa). */
    public void show2() {
        displayCount = 0;
    }

    public double getRateValue() { return rateValue; }
    public void setRateValue(double value) { rateValue = value; }
    public double getProgress() { return progress; }
    public void setProgress(double value) { progress = value; }
    public int getPriority() { return priority; }
    public void setPriority(int value) { priority = value; }
    public int getRetryCount() { return retryCount; }
    public void setRetryCount(int value) { retryCount = value; }
    public void setRetryCount2(int value) { retryCount2 = value; }
    public void setRetryCount3(int value) { retryCount3 = value; }
    public int getRetryCount4() { return retryCount4; }
    public void setRetryCount4(int value) { retryCount4 = value; }
    public int getSessionCount() { return sessionCount; }
    public void setSessionCount(int value) { sessionCount = value; }
    public int getMode() { return mode; }
    public void setMode(int value) { mode = value; }
    public int getMaxRetries() { return maxRetries; }
    public void setMaxRetries(int value) { maxRetries = value; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int value) { errorCode = value; }
    public void setWeight(int value) { weight = value; }
    public void setPosition(int value) { position = value; }
    public void setRetryDelay(int value) { retryDelay = value; }
    public void setDisplayCount(int value) { displayCount = value; }
    public int getDisplayCount() { return displayCount; }
    public void setEnabled2(boolean value) { enabled2 = value; }
    public void setPaused2(boolean value) { paused2 = value; }
    public void setClicked(boolean value) { clicked = value; }
    public void setMuted2(boolean value) { muted2 = value; }
    public void setMuted3(boolean value) { muted3 = value; }
    public void setMuted4(boolean value) { muted4 = value; }
    public void setLoading(boolean value) { loading = value; }
    public void setThreshold(double value) { threshold = value; }
    public void setDisplayRatio(double value) { displayRatio = value; }
    public void setTimeoutSeconds(double value) { timeoutSeconds = value; }

    /** Drops the ready ads (ResetTask). */
    public void resetState() {
        synchronized (readyScores) {
            readyScores.clear();
        }
    }

    public void onCleared() {
        resetState();
    }

    // ---- statics ----

    public static RelativeLayout getTopLayout() { return topLayout; }
    public static void setLayout(RelativeLayout layout) { topLayout = layout; }
    public static void setLoadTime(long time) { lastLoadTime = time; }
    public static RelativeLayout getInterstitialLayout() { return interstitialLayout; }
    public static void setSharedContentLayout(RelativeLayout layout) { interstitialLayout = layout; }
    public static void setRootLayout(RelativeLayout layout) { rootLayout = layout; }
    public static void setSharedLayout(RelativeLayout layout) { sharedLayout = layout; }
    public static void setBackgroundLayout(RelativeLayout layout) { backgroundLayout = layout; }
    public static void setActivityOverlayLayout(RelativeLayout layout) { activityOverlayLayout = layout; }

    public static void setSessionListener(AdCallbackListener listener) { sessionListener = listener; }
    public static AdCallbackListener getSessionListener() { return sessionListener; }
    public static void setCallback(Runnable r) { callback = r; }
    public static Runnable getCallback() { return callback; }

    private static AdListener reportSink;

    /** Told when a banner is shown, fails or is ready. */
    public static void setReportSink(AdListener sink) { reportSink = sink; }
    public static AdListener getReportSink() { return reportSink; }

    /** Tells the session listener that a show may go on (delayed display mode). */
    public static void notifySessionListener() {
        if (sessionListener != null)
            sessionListener.onCallback();
    }

    private static boolean adActive;

    /** A full-screen ad is on screen (set by the plugin's SDK callbacks). */
    public static void setAdActive(boolean value) { adActive = value; }
    public static boolean getAdActive() { return adActive; }
    public static boolean getSplashEnabled() { return adActive; }

    /** The configured seconds have passed since the last ad was shown. */
    public static boolean isCooldownElapsed() {
        return System.currentTimeMillis() >= lastShownAt
                + garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache.getCooldownSeconds() * 1000L;
    }

    public static void setLocked(boolean value) { locked = value; }
    public static boolean isLocked() { return locked; }
    public static void setDisplayMode(int value) { displayMode = value; }
    public static void setLayoutMode(int value) { layoutMode = value; }

    /** Interstitial-type codes (2, 7, 9) whose show starts the cooldown. */
    public static boolean isAllowedCode(int code) {
        return code == 2 || code == 7 || code == 9;
    }

    public static void markLastShown() {
        lastShowTime = System.currentTimeMillis();
        adShown = true;
    }

    public static void markRequested() {
        impressionCount = System.currentTimeMillis();
    }

    public static void markStartTime() {
        lastLoadTime = System.currentTimeMillis();
    }

    public static void recordLastCheck() {
        lastCheck = System.currentTimeMillis();
    }

    public static void afterLaunch() {
        lastShowTime = System.currentTimeMillis();
    }

    public static String codeName(int code) {
        return String.valueOf(code);
    }

    /** The part of a placement key after its last separator. */
    public static String shortKey(String key) {
        if (key == null)
            return "";
        int i = Math.max(key.lastIndexOf('.'), key.lastIndexOf('_'));
        return i < 0 ? key : key.substring(i + 1);
    }

    public static StartListener getSplashAd() { return splashAd; }
    public static StartListener getBannerAd() { return bannerAd; }
    public static StartListener getCurrentCallback() { return currentCallback; }
    public static void setSplashAd(StartListener l) { splashAd = l; }
    public static void setBannerAd(StartListener l) { bannerAd = l; }
    public static void setCurrentCallback(StartListener l) { currentCallback = l; }

    /** Told when no plugin could start an ad of its kind. */
    public interface StartListener {
        void notifyNotStarted();

        void notifyBannerNotStarted();
    }

    // ---- the plugin's own tasks (AdLoadRetryTask, AuctionTask, ... TimedCallTask): each step logs the key, then acts ----

    /** ConditionalStartTask: the first start searches every format. */
    public boolean firstRun = true;
    /** FlushTask: a banner is on screen. */
    public boolean bannerVisible = false;
    /** ShowIfReadyTask: a timed show is asked for. */
    public boolean active = false;

    private void logStep(String key) {
        garbeMex.natHand.logging.LogUtil.logVerbose(getPlacementKey(), key);
    }

    public void beginAuction(String key) { logStep(key); }
    public void startPoll(String key) { logStep(key); }
    public void startSearch(String key) { logStep(key); }
    public void recordStart(String key) { logStep(key); }
    public void recordLoad(String key) { logStep(key); }
    public void markClosed(String key) { logStep(key); }
    public void prepareShow(String key) { logStep(key); }
    public void getFlag2(String key) { logStep(key); }
    public void markStartTime(String key) { logStep(key); }
    public void setLayoutMode(String key) { logStep(key); }

    /** Loads the plugin's formats that have no ready ad (MaxAdController: all of them). */
    public void triggerLoad() { startInterstitial(activity); }
    public void endAuction() { triggerLoad(); }
    public void onRetry() { triggerLoad(); }
    public void searchInventory() { firstRun = false; triggerLoad(); }
    public void routeLoad(long delay) { mainHandler.postDelayed(new LoadTriggerTask(this), delay); }

    /** The ready ads of the format (AdLoadRetryTask): its best score, when one is ready. */
    public AdQueue getCache(int type) {
        AdQueue queue = new AdQueue();
        synchronized (readyScores) {
            if (readyScores.containsKey(type))
                queue.items.add(readyScores.get(type));
        }
        return queue;
    }

    /** How many ready ads of the format the plugin keeps. */
    public int getSlotId(int type) { return 1; }

    /** AdLoadRetryTask: loads the format now. */
    public void onLoadFailed(int retryCount, int type, String placementId) {
        setStateFlag(type, true);
        loadFormat(type);
    }

    /** AdLoadRetryTask: loads the format after the stored delay. */
    public void setPosition(int retryCount, int type) {
        requestAdUsingDefaults(-1001, type, loadStoredValue(delayMillis));
    }

    /** ShowIfReadyTask: shows the ready interstitial that was asked for. */
    public void onShowTimeout() {
        active = false;
        showAdForSlot(activity, -1001, 2, null);
    }

    public void scheduleShow(long delay) {
        active = true;
        mainHandler.postDelayed(new ShowIfReadyTask(this), delay);
    }

    /** CallbackTask: tells the session listener that the show may go on. */
    public void handleCallback() { notifySessionListener(); }
    public void routeImpression(long delay) { mainHandler.postDelayed(new CallbackTask(this), delay); }

    /** PendingRunTask: runs the callback waiting for a load, once. */
    public void runPending() {
        Runnable r = callback;
        callback = null;
        if (r != null)
            r.run();
    }

    public void flushPending() { runPending(); }
    public void postDelayed3(long delay) { mainHandler.postDelayed(new PendingRunTask(this), delay); }

    /** CloseTask: the full-screen ad is gone; the cooldown starts and the formats reload. */
    public void closeAd() {
        setAdActive(false);
        lastShownAt = System.currentTimeMillis();
        triggerLoad();
    }

    public void onAdClosed() { closeAd(); }

    /** ReinitTask: drops the ready ads and loads again. */
    public void onClosing() {
        resetState();
        triggerLoad();
    }

    /** FlushTask: hides the banner. */
    public void onDismiss() {
        bannerVisible = false;
        android.view.View view = getBannerView();
        if (view != null)
            view.setVisibility(android.view.View.GONE);
    }

    public void finishPoll() { recordLastCheck(); }
    public void startTimer() { markStartTime(); }
    public void onReset() { resetFlags(); show2(); }
    public void suspendLoading() { loadingFlags.clear(); setLoading(false); }

    /** AdLoadTask: the line a loaded ad is reported with. */
    public String buildLoadInfo(String adUnitId, String creativeId) {
        return getPlacementKey() + adUnitId + creativeId;
    }

    public void logEvent(String key, String a, String b, String c, String adUnitId, String isTest, String creativeId, String extra) {
        garbeMex.natHand.logging.LogUtil.logVerbose(key, a + b + c + adUnitId + isTest + creativeId + extra);
    }
}
