/*
 * Exercises MaxAdController directly, outside the plugin registry. One test follows a type 2
 * interstitial from SDK start through load, show, booked revenue, analytics logs and reload. The
 * other shows premium mode leaving no ad object even when ads are started by force. Each test sets
 * up its own activity, and tearDown clears that activity and the static initialized flag so the
 * next test starts the SDK again.
 */
package ads.applovin.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.cursConsoleData.http.analytics.AnalyticsInitializer;

import renveRex.feaInitialize.softClie.bitSeGl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 6: the AppLovin plugin starts the SDK, loads, shows, books revenue and hands it to analytics, and reloads after a show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppLovinPluginTest {

    @After
    public void tearDown() {
        bitSeGl.init(null);
        MaxAdController.initialized = false;
    }

    @Test
    public void pluginInitialisesLoadsShowsAndBooksRevenue() {
        Application app = RuntimeEnvironment.getApplication();
        pareOp.initialize(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bitSeGl.init(activity);
        AnalyticsInitializer.initTenjin(app, true); // the start registers the ad impression handler
        MaxAdController max = new MaxAdController(activity, 1);

        max.initialize2(activity);
        // One second on the main looper lets the SDK start and the delayed ad start run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(MaxAdController.initialized);
        assertTrue(max.getAd(2).isLoading());

        max.getAd(2).onLoaded(AdHost.paying(0.5));
        // The best score for type 2 is the loaded ad's revenue, 0.5.
        assertEquals(0.5, max.pollBestScore(2), 0.0);

        // Returns true because a type 2 ad is ready; the shown ad's revenue then becomes the rate
        // value.
        assertTrue(max.showAdForSlot(activity, -1001, 2, null));
        assertEquals(0.5, max.getRateValue(), 0.0);
        // the paid impression reached AdImpressionHandler: Tenjin's AppLovin impression, Firebase's revenue events
        assertEquals(1, ShadowLog.getLogsForTag("TenjinSDK").stream().filter(l -> l.msg.startsWith("eventAdImpressionAppLovin")).count());
        // One paid impression yields three Firebase log lines.
        assertEquals(3, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
        assertFalse(max.hasItems(-1001, 2));
        // A show empties the slot and immediately starts the next load.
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
        // Forcing the flag and calling startAds directly leaves premium as the only thing that can
        // keep the ad from being created.
        MaxAdController.initialized = true;
        max.startAds(activity);

        assertNull(max.getAd(2));
    }
}
