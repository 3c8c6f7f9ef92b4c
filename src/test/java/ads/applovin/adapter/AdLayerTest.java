package ads.applovin.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.exportDebPattern.compileParse;
import garbeMex.natHand.exportDebPattern.deferOver;
import garbeMex.natHand.exportDebPattern.evenIt;
import garbeMex.natHand.exportDebPattern.mouseExitStack;
import garbeMex.natHand.exportDebPattern.scrLoopOn;
import garbeMex.natHand.exportDebPattern.tasks.AdManager;
import garbeMex.natHand.exportDebPattern.tasks.TrialManager;
import garbeMex.natHand.prefs.ConfigFacade;

import org.junit.After;
import renveRex.feaInitialize.softClie.bitSeGl;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The ad layer's jobs, as the game screen and the engine reach them, with the AppLovin plugin registered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdLayerTest {

    private Activity activity;

    @Before
    public void setUp() {
        pareOp.initialize(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        bitSeGl.init(activity);
        deferOver.pluginsByName.clear();
        deferOver.sdkReady = false;
        deferOver.expiryTime = 0;
        deferOver.lockoutTime = 0;
        AdController.impressionCount = 0;
    }

    @After
    public void tearDown() {
        deferOver.pluginsByName.clear();
        MaxAdController.initialized = false;
        bitSeGl.init(null);
    }

    /** Registered plugins whose SDK the game screen has started (the ads start a second later). */
    private MaxAdController[] started(int... ids) {
        MaxAdController[] plugins = new MaxAdController[ids.length];
        for (int i = 0; i < ids.length; i++)
            plugins[i] = AdHost.register(activity, ids[i]);
        evenIt.bootstrap(activity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return plugins;
    }

    // Job 1 and 2: the game screen's life cycle reaches the plugin through evenIt and deferOver; the SDK's init
    // callback makes the layer ready (StateApplier) and configures the plugins (StartupRunner)
    @Test
    public void lifecycleHubInitialisesSdkAndTheLayerFollowsIt() {
        MaxAdController max = AdHost.register(activity, 2);
        evenIt.createOverlayLayout(activity);
        deferOver.initLayers(activity);
        assertFalse(deferOver.isSdkReady());

        evenIt.bootstrap(activity);
        evenIt.start();
        evenIt.pause();

        assertTrue(AppLovinSdk.getInstance(activity).isInitialized());
        assertTrue(max.isReady6() && deferOver.isSdkReady() && AdController.isLocked());
        assertFalse(deferOver.inForeground);
        assertTrue(AdController.getInterstitialLayout() != null && AdController.getTopLayout() != null);
    }

    // Without the SDK's init callback (a premium player's plugin never starts it) the layer is not ready
    @Test
    public void withoutTheSdkInitTheLayerIsNotReady() {
        MaxAdController.setPremium(true);
        AdHost.register(activity, 2);

        evenIt.bootstrap(activity);

        assertFalse(deferOver.isSdkReady());
    }

    // Job 3: the engine asks the coordinator, 1-based, whether it can show and then shows type 2
    @Test
    public void facadeShowsTheBestScoringReadyAd() {
        ConfigFacade.putString("booleanSetting26", "true");
        MaxAdController[] plugins = started(1, 2);
        MaxAdController low = plugins[0];
        MaxAdController high = plugins[1];
        low.getAd(2).onLoaded(AdHost.paying(1.0));
        high.getAd(2).onLoaded(AdHost.paying(5.0));

        assertTrue(mouseExitStack.communicationCom(1, 3));
        mouseExitStack.seExceptionMessage(1, 3);

        assertEquals(5.0, high.getRateValue(), 0.0);
        assertFalse(high.hasItems(0, 2));
        assertTrue(low.hasItems(0, 2));
    }

    // Job 3: the engine places a banner (type 3, 1-based 4) at a margin and size at the bottom
    @Test
    public void facadePlacesBannerAtPositionAndSize() {
        AdHost.register(activity, 1);
        android.widget.RelativeLayout layout = new android.widget.RelativeLayout(activity);
        AdController.setSharedContentLayout(layout);

        mouseExitStack.opeMecCh(10, 20, false, 1, 4, 300, 50);

        android.view.View banner = layout.getChildAt(0);
        assertTrue(banner instanceof com.applovin.mediation.ads.MaxAdView);
        android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(300, params.width);
        assertEquals(20, params.bottomMargin);
        assertEquals(android.widget.RelativeLayout.TRUE, params.getRules()[android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }

    // Job 4: the interstitial loop is available only with a ready plugin and before expiry
    @Test
    public void loopIsAvailableOnlyWithReadyPlugin() {
        MaxAdController p = started(1)[0];
        assertFalse(scrLoopOn.bestCreate());
        p.getAd(11).onLoaded(AdHost.paying(2.0));
        assertTrue(scrLoopOn.bestCreate());
        deferOver.expiryTime = System.currentTimeMillis() + 60_000;
        assertFalse(scrLoopOn.bestCreate());
    }

    @Test
    public void cooldownBlocksRequestsUntilItPasses() {
        AdController.impressionCount = System.currentTimeMillis();
        assertFalse(AdManager.checkCooldown());
        AdController.impressionCount = System.currentTimeMillis() - 5_000;
        assertTrue(AdManager.checkCooldown());
    }

    @Test
    public void expiryAndLockoutGates() {
        assertTrue(deferOver.isPastExpiry() && deferOver.isPastLockout());
        deferOver.expiryTime = System.currentTimeMillis() + 60_000;
        deferOver.lockoutTime = System.currentTimeMillis() + 60_000;
        assertFalse(deferOver.isPastExpiry());
        assertFalse(deferOver.isPastLockout());
        deferOver.expiryTime = System.currentTimeMillis() - 1;
        deferOver.lockoutTime = System.currentTimeMillis() - 1;
        assertTrue(deferOver.isPastExpiry() && deferOver.isPastLockout());
    }

    // Job 5: the counter is guarded by a digest of its value, whose algorithm name is hidden: saving stops
    // there before the counter is written, and an update, which checks the stored digest first, changes nothing
    @Test
    public void counterStopsAtTheHiddenDigestName() {
        bitSeGl.operandDatPrep("counterHash", "stored");
        assertThrows(RuntimeException.class, () -> compileParse.saveProgress(0, 100, "counterHash", "counter", ""));
        compileParse.updateProgress(0, 150, 30, "counterHash", "counter", "");
        assertEquals("stored", bitSeGl.deReAsso("counterHash", ""));
        assertEquals(-1, RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName(), 0).getInt("counter", -1));
    }

    @Test
    public void startupAdsWaitForTheTrialAfterFirstLaunch() {
        ConfigFacade.putString("trialPeriodMillis", "3600000");
        assertFalse(TrialManager.checkTrialPeriod());
        ConfigFacade.putString("trialPeriodMillis", "0");
        assertTrue(TrialManager.checkTrialPeriod());
    }
}
