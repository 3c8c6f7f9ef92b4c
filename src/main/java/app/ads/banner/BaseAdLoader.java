/*
 * Maps the task-facing method names onto AdController's own calls so the screen and banner code
 * can drive an ad plugin by these names; every method here only forwards and holds no state of its
 * own. The markers all record a start time under the given key, the load names go to triggerLoad
 * or routeLoad, and the lifecycle names go to the matching AdController handlers. Because each
 * wrapper only delegates, a change in behaviour has to be made in AdController.
 */
package app.ads.banner;

import android.app.Activity;

import ads.applovin.adapter.AdController;

/** The plugin base under the name the screen and the banner classes use. */
public abstract class BaseAdLoader<T> extends AdController<T> {

    /**
     * Subclasses pass the activity and placement id straight to AdController; prepare() below
     * reads the activity field it holds.
     */
    protected BaseAdLoader(Activity activity, int placementId) {
        super(activity, placementId);
    }

    // ---- the Gen-2 names of the plugin's own tasks (ActivityInitRunnable, CleanupRunnable, ... TimedLoadTask) ----

    public void sendEndpoint(String key) { markStartTime(key); }
    /**
     * The six markers differ only in name: each passes the key unchanged to markStartTime, so
     * which one a caller uses makes no difference.
     */
    public void markFillStart(String key) { markStartTime(key); }
    public void markFirstLoad(String key) { markStartTime(key); }
    public void markLoadStarted(String key) { markStartTime(key); }
    public void recordStart2(String key) { markStartTime(key); }
    public void recordEnd(String key) { markStartTime(key); }

    /**
     * checkEnvironment runs on the given activity before triggerLoad; loadAd and scheduleFetch
     * trigger the load without that check.
     */
    public void loadForActivity(Activity activity) { checkEnvironment(activity); triggerLoad(); }
    public void loadAd() { triggerLoad(); }
    public void scheduleFetch() { triggerLoad(); }
    /**
     * Both delayed-reload names go through routeLoad with the delay as given, while
     * scheduleReload2 uses postDelayed3 instead.
     */
    public void scheduleReload(long delay) { routeLoad(delay); }
    public void scheduleRefresh(long delay) { routeLoad(delay); }
    public void scheduleReload2(long delay) { postDelayed3(delay); }
    /**
     * Uses the activity held by AdController, not one passed in.
     */
    public void prepare() { prepare(activity); }
    public void scheduleRetry(Activity activity) { postInit(activity); }
    public void cleanup() { onDestroy(); }
    public void clearState() { resetState(); }
    /**
     * onHidden, onHidden2 and onAdClosed3 all end in the same onAdClosed.
     */
    public void onHidden() { onAdClosed(); }
    public void onHidden2() { onAdClosed(); }
    public void onAdClosed3() { onAdClosed(); }
    /**
     * notifyLoadComplete runs the pending work, while sendReport flushes it.
     */
    public void notifyLoadComplete() { runPending(); }
    public void sendReport() { flushPending(); }
    public void onRewarded() { handleCallback(); }
    public void onResumed() { onResume(); }
    public void onPaused() { pause2(); }
    /**
     * A failure goes to onRetry and a load to startTimer, the same targets AdManager's onAdFailed2
     * and onAdLoaded2 use.
     */
    public void onFailed() { onRetry(); }
    public void scheduleShow2() { onShowTimeout(); }
    public void release() { onDismiss(); }
    public void onLoaded() { startTimer(); }
    public void onShown2() { onReset(); }
}
