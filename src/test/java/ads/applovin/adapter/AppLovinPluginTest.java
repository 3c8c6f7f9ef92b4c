package ads.applovin.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.applovin.mediation.MaxAd;

import garbeMex.cursConsoleData.deviceInfo.pareOp;

import renveRex.feaInitialize.softClie.bitSeGl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

/** Job 6: the AppLovin plugin starts the SDK, loads, shows and books revenue, and reloads after a show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppLovinPluginTest {

    private static MaxAd adPaying(final double revenue) {
        return (MaxAd) Proxy.newProxyInstance(MaxAd.class.getClassLoader(), new Class[]{MaxAd.class},
                (proxy, method, args) -> method.getName().equals("getRevenue") ? revenue : null);
    }

    @After
    public void tearDown() {
        bitSeGl.init(null);
        MaxAdController.initialized = false;
    }

    @Test
    public void pluginInitialisesLoadsShowsAndBooksRevenue() {
        pareOp.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bitSeGl.init(activity);
        MaxAdController max = new MaxAdController(activity, 1);

        max.initialize2(activity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(MaxAdController.initialized);
        assertTrue(max.getAd(2).isLoading());

        max.getAd(2).onLoaded(adPaying(0.5));
        assertEquals(0.5, max.pollBestScore(2), 0.0);

        assertTrue(max.showAdForSlot(activity, -1001, 2, null));
        assertEquals(0.5, max.getRateValue(), 0.0);
        assertFalse(max.hasItems(-1001, 2));
        assertTrue(max.getAd(2).isLoading());
    }

    @Test
    public void premiumKeepsAdsOff() {
        pareOp.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bitSeGl.init(activity);
        MaxAdController.setPremium(true);
        MaxAdController max = new MaxAdController(activity, 2);

        max.initialize2(activity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MaxAdController.initialized = true;
        max.startAds(activity);

        assertNull(max.getAd(2));
    }
}
