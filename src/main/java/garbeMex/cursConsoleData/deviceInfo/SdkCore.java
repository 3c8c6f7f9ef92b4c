package garbeMex.cursConsoleData.deviceInfo;

import android.app.Activity;
import android.text.TextUtils;

import garbeMex.natHand.exportDebPattern.deferOver;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad SDK's start-up side as the ad layer's init tasks use it (StateApplier, StartupRunner).
 * AppPrefs is another name of it.
 */
public class SdkCore {

    /** Told when the ad SDK is ready (StartupRunner configures the plugins). */
    public interface ReadyCallback {
        void onReady();
    }

    /** The plugins' priorities from the app's config, by plugin name: the numeric config values only. */
    public static Map<String, Integer> collectVersionCodes(Activity activity) {
        Map<String, Integer> codes = new HashMap<>();
        for (String name : deferOver.pluginsByName.keySet()) {
            String value = activity == null ? pareOp.fonPackageRank(name) : pareOp.fonPackageRank(name, activity);
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim()) && TextUtils.isDigitsOnly(value.trim()))
                codes.put(name, Integer.valueOf(value.trim()));
        }
        return codes;
    }

    public static Map<String, Integer> collectKeyValues(Activity activity) {
        return collectVersionCodes(activity);
    }
}
