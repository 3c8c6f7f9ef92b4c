/*
 * Tests how MaxAdController, started fresh under placement 3 in each test, reloads after a failed
 * load or a show. Each test drives an AppLovin ad object or the controller's onLoadFailed,
 * advances the main looper by a few seconds and checks whether loading has restarted. ConfigFacade
 * settings written before the failure select the branch: booleanSetting65 and booleanSetting21
 * keep failures from being retried, and maxRetries of 0 leaves only the delayed reload.
 */
package ads.applovin.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.prefs.ConfigFacade;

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

/**
 * MaxAdController's own tasks: a failed load is retried through StateChangeTask, its guard, DispatchRunnable and
 * AdLoadRetryTask, unless the settings exclude its type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaxRetryTaskTest {

    /**
     * A MaxError whose getCode answers the given code and whose other methods answer an empty
     * string.
     */
    private static MaxError error(final int code) {
        return (MaxError) Proxy.newProxyInstance(MaxError.class.getClassLoader(), new Class[]{MaxError.class},
                (proxy, method, args) -> method.getName().equals("getCode") ? (Object) code : "");
    }

    /**
     * Makes an activity current, calls initialize2, then idles one second so the type 2 ad exists
     * and is loading.
     */
    private MaxAdController startedPlugin() {
        pareOp.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bitSeGl.init(activity);
        MaxAdController max = new MaxAdController(activity, 3);
        max.initialize2(activity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return max;
    }

    @After
    public void tearDown() {
        bitSeGl.init(null);
        MaxAdController.initialized = false;
    }

    @Test
    public void failedLoadIsRetriedByTheTaskChain() {
        MaxAdController max = startedPlugin();
        MaxInterstitialAd ad = max.getAd(2);

        ad.onLoadFailed(error(204));
        // The failure ends the load; only the scheduled task chain can restart it.
        assertFalse(ad.isLoading());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertTrue(ad.isLoading());
    }

    @Test
    public void excludedTypeIsNotRetried() {
        MaxAdController max = startedPlugin();
        // Written after start-up, so it only has to be in place when the failure is handled.
        ConfigFacade.putString("booleanSetting65", "true");
        MaxInterstitialAd ad = max.getAd(2);

        ad.onLoadFailed(error(204));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertFalse(ad.isLoading());
    }

    @Test
    public void retryTaskSkipsAFormatThatIsReady() {
        MaxAdController max = startedPlugin();
        MaxInterstitialAd ad = max.getAd(2);
        ad.onLoaded(AdHost.paying(0.5));
        ShadowLooper.idleMainLooper();

        // Run synchronously for type 2 while that format is ready, so it must not start a load.
        new AdLoadRetryTask(max, 2, true, 0, "").run();

        assertFalse(ad.isLoading());
    }

    @Test
    public void hiddenAdReloadsThroughResumeTask() {
        MaxAdController max = startedPlugin();
        MaxInterstitialAd ad = max.getAd(2);
        ad.onLoaded(AdHost.paying(0.5));
        ShadowLooper.idleMainLooper();

        ad.showAd();
        ShadowLooper.idleMainLooper();

        // Hiding the shown ad clears the active flag, and the reload follows.
        assertFalse(AdController.getAdActive());
        assertTrue(ad.isLoading());
    }

    @Test
    public void codeOneIsNotRetriedWhenItsSettingExcludesIt() {
        MaxAdController max = startedPlugin();
        ConfigFacade.putString("booleanSetting21", "true");

        max.onLoadFailed(1, 204, "", "");
        // Types 1 and 9 fail alike; after ten seconds, type 1 still has no ad object while type 9
        // has one loading.
        max.onLoadFailed(9, 204, "", "");
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        assertNull(max.getAd(1));
        assertTrue(max.getAd(9).isLoading());
    }

    @Test
    public void usedUpGuardFallsBackToADelayedReload() {
        MaxAdController max = startedPlugin();
        // With no retries allowed the guard is used up at once, yet the ad still reloads within
        // ten seconds.
        ConfigFacade.putString("maxRetries", "0");
        MaxInterstitialAd ad = max.getAd(2);

        ad.onLoadFailed(error(204));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        assertTrue(ad.isLoading());
    }
}
