/*
 * Drives the banner controller AdScheduler against a MaxAdController registered under placement 1
 * on a game screen that is only constructed, checking where the banner view is attached, when it
 * turns visible and when its layout is hidden. setUp builds the screen's ad layers, registers the
 * plugin, bootstraps the SDK and idles the main looper one second so the delayed ad start has run.
 * AdScheduler's work is posted to the main looper, so every request is followed by an idle before
 * its effect is asserted.
 */
package ads.applovin.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.ads.MaxAdView;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.exportDebPattern.AdScheduler;
import garbeMex.natHand.exportDebPattern.CooldownGate;
import garbeMex.natHand.exportDebPattern.deferOver;
import garbeMex.natHand.exportDebPattern.evenIt;
import garbeMex.natHand.prefs.ConfigFacade;
import garbeMex.natHand.teEscapeMani.ConnectionState;

import renveRex.feaInitialize.softClie.bitSeGl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 5: from the game screen, the banner controller (AdScheduler) places the AppLovin plugin's banner, shows, hides and retries it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdBannerTest {

    private MaxAdController max;

    @Before
    public void setUp() {
        pareOp.initialize(RuntimeEnvironment.getApplication());
        // the game screen's ad set-up, as its SetupTask does it: layouts, then the plugin registry (which stops at a hidden config name)
        ConnectionState screen = Robolectric.buildActivity(ConnectionState.class).get();
        // The screen is never taken through its life cycle, so it is made the current activity by
        // hand before the layouts are built on it.
        bitSeGl.init(screen);
        evenIt.createOverlayLayout(screen);
        deferOver.initLayers(screen);
        // the plugin registered, and the SDK started as the screen's initBilling does
        max = AdHost.register(screen, 1);
        evenIt.bootstrap(screen);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Cleared after the start-up, so a later idle only runs retries the test itself causes.
        AdScheduler.cancelRetry();
    }

    @After
    public void tearDown() {
        // The registry, current activity and initialized flag are static and would otherwise carry
        // into the next test's set-up.
        deferOver.pluginsByName.clear();
        bitSeGl.init(null);
        MaxAdController.initialized = false;
    }

    @Test
    public void bannerIsPlacedAtBottomShownAndHidden() {
        AdScheduler.startSession(max);
        AdScheduler.openChannel(5, 7, false);
        AdScheduler.postState(false); // asks for a banner
        ShadowLooper.idleMainLooper();
        MaxAdView banner = (MaxAdView) AdController.getTopLayout().getChildAt(0);
        assertEquals(View.GONE, banner.getVisibility());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        // Fills the banner with an ad paying 0.1; only the next posted state makes it visible.
        banner.onLoaded(AdHost.paying(0.1));
        AdScheduler.postState(false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Hides the whole top layout, not just the banner view.
        AdScheduler.clearQueuedImage();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, AdController.getTopLayout().getVisibility());
    }

    @Test
    public void bannerWaitsForCooldownThenRetries() {
        AdScheduler.startSession(max);
        AdScheduler.postState(false);
        ShadowLooper.idleMainLooper();
        MaxAdView banner = (MaxAdView) AdController.getTopLayout().getChildAt(0);
        banner.onLoaded(AdHost.paying(0.1));
        // With booleanSetting25 on and cooldownSeconds at 1, resetting the gate puts the next
        // banner request inside a one-second cooldown.
        ConfigFacade.putString("booleanSetting25", "true");
        ConfigFacade.putString("cooldownSeconds", "1");
        CooldownGate.resetCooldown();

        AdScheduler.postState(false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
        // During the cooldown the banner stays hidden and no ad object exists yet for placement 1.
        assertNull(max.getAd(1));

        // Two seconds outlast the one-second cooldown, so the retry creates the placement 1 ad and
        // starts loading it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(max.getAd(1).isLoading());
    }
}
