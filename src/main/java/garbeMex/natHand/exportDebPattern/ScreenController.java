/*
 * Holds one process-wide controller that remembers the activity passed to start and hands that
 * activity to checkEnvironment of each plugin in deferOver.pluginsByName; getActivity returns it
 * afterwards.
 */
package garbeMex.natHand.exportDebPattern;

import android.app.Activity;

import ads.applovin.adapter.AdController;

/**
 * Started by deferOver.startController: hands the activity to every loaded plugin.
 */
public class ScreenController {
    private static final ScreenController instance = new ScreenController();
    /**
     * Null until start runs; each later start call replaces it.
     */
    private Activity activity;

    public static ScreenController getInstance() {
        return instance;
    }

    public void start(Activity activity) {
        this.activity = activity;
        for (AdController plugin : deferOver.pluginsByName.values()) {
            plugin.checkEnvironment(activity);
        }
    }

    public Activity getActivity() {
        return activity;
    }
}
