package garbeMex.natHand.exportDebPattern;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ads.applovin.adapter.AdController;
import ads.applovin.adapter.RankedEntry;

import garbeMex.natHand.crypto.AdLogger;

import java.util.Map;

/**
 * The ad layer's start-up and life-cycle hub (StartupController, AdInitializer). The game screen
 * calls it: createOverlayLayout makes the interstitial layout, bootstrap initialises the ad SDK
 * through every plugin, and start/resume/pause/stop go on to deferOver's plugins.
 */
public class evenIt {
    public static final String TAG = evenIt.class.getSimpleName();
    public static final String logTag = TAG;
    public static final String logTag2 = TAG;
    public static boolean enabled = false;
    public static boolean suspended = false;

    /** Adds the full-screen interstitial layout on top of the activity's content. */
    public static void createOverlayLayout(Activity activity) {
        if (activity == null)
            return;
        deferOver.currentActivity = activity;
        if (AdController.getInterstitialLayout() == null) {
            RelativeLayout layout = new RelativeLayout(activity);
            activity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            AdController.setSharedContentLayout(layout);
        }
    }

    /** Initialises the ad SDK through every loaded plugin. */
    public static void bootstrap(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context : deferOver.currentActivity;
        AdLogger.logWarning(TAG, String.valueOf(deferOver.pluginsByName.size()));
        postFinish();
        for (AdController plugin : deferOver.pluginsByName.values()) {
            plugin.initialize2(activity);
        }
        enabled = true;
    }

    /**
     * A plugin's SDK reports its initialisation: the ready state is applied (StateApplier; threshold 0,
     * every ranked plugin counts) and every plugin is configured (StartupRunner).
     */
    public static void onSdkInitialized() {
        deferOver.post(new StateApplier(true, 0));
        new StartupRunner().onReady();
    }

    public static void init() {
        bootstrap(deferOver.currentActivity);
    }

    public static void start() {
        deferOver.onStart();
    }

    public static void resume() {
        deferOver.onResume();
    }

    public static void pause() {
        deferOver.onPause();
    }

    public static void stop() {
        deferOver.onStop();
    }

    public static void destroy() {
        for (AdController plugin : deferOver.pluginsByName.values()) {
            plugin.onDestroy();
        }
        enabled = false;
    }

    /** Resumes every plugin after suspendAll. */
    public static void resumeAll() {
        suspended = false;
        deferOver.paused = false;
        deferOver.onResume();
    }

    /** Pauses every plugin (the game has the screen). */
    public static void suspendAll() {
        suspended = true;
        deferOver.paused = true;
        for (AdController plugin : deferOver.pluginsByName.values()) {
            plugin.pause2();
        }
    }

    public static void deactivateAll() {
        suspendAll();
        destroy();
    }

    /** Rebuilds the plugin ranking from the config and applies the stored priorities. */
    public static void postFinish() {
        deferOver.pluginManager = new EventSink();
        if (deferOver.versionCodes != null)
            applyVersionCodes(deferOver.versionCodes);
    }

    public static void refreshState() {
        postFinish();
    }

    /** Gives each ranked plugin the priority the map holds for its name. */
    public static void applyVersionCodes(Map<String, Integer> codes) {
        if (codes == null)
            return;
        for (RankedEntry entry : deferOver.loadPlugins()) {
            Integer priority = codes.get(entry.getName());
            if (priority != null)
                entry.setPriority(priority);
        }
    }

    public static void applyPriorities(Map<String, Integer> codes) {
        applyVersionCodes(codes);
    }

    /** Readies one plugin for the activity, unless it is ready. */
    public static void configure(AdController plugin) {
        plugin.prepare(deferOver.currentActivity);
    }
}
