package ads.applovin.adapter;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

import garbeMex.natHand.exportDebPattern.deferOver;

import java.lang.reflect.Proxy;

/** Plays the hosts' part in the ad tests: the ads the AppLovin SDK fills, and the plugin registry's registration. */
final class AdHost {
    private AdHost() {
    }

    /** A filled interstitial that pays the revenue; the impression handler picks the network by a hidden name (""). */
    static MaxAd paying(double revenue) {
        return (MaxAd) Proxy.newProxyInstance(MaxAd.class.getClassLoader(), new Class[]{MaxAd.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getRevenue":
                    return revenue;
                case "getFormat":
                    return MaxAdFormat.INTERSTITIAL;
                case "getNetworkName":
                    return "";
                default:
                    return null;
            }
        });
    }

    /** The plugin under the name deferOver.loadPluginClasses gives it (the registration itself stops at a hidden config name). */
    static MaxAdController register(Activity screen, int placementId) {
        MaxAdController max = new MaxAdController(screen, placementId);
        deferOver.pluginsByName.put(max.getPlacementKey(), max);
        return max;
    }
}
