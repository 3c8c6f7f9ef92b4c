package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

import ads.applovin.adapter.AdController;
import ads.applovin.adapter.MaxAdController;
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

/** The ad layer's jobs, as the game screen and the engine reach them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdLayerTest {

    /** A plugin that counts what the layer asks of it. */
    public static class CountingPlugin extends AdController<Object> {
        int started, paused, shown;

        public CountingPlugin(Activity activity, int placementId) {
            super(activity, placementId);
        }

        @Override
        public void onStart() { started++; }

        @Override
        public void pause2() { paused++; }

        @Override
        protected void showFormat(Activity activity, int slotId, int type, String tag) { shown++; }

        final android.view.View banner = new android.view.View(RuntimeEnvironment.getApplication());

        @Override
        protected android.view.View getBannerView() { return banner; }
    }

    private Activity activity;

    @Before
    public void setUp() {
        pareOp.initialize(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        deferOver.pluginsByName.clear();
        deferOver.expiryTime = 0;
        deferOver.lockoutTime = 0;
        AdController.impressionCount = 0;
    }

    @After
    public void tearDown() {
        deferOver.pluginsByName.clear();
    }

    private CountingPlugin plugin(int id) {
        CountingPlugin p = new CountingPlugin(activity, id);
        deferOver.pluginsByName.put(p.getPlacementKey(), p);
        return p;
    }

    // Job 1 and 2: the game screen's life cycle reaches the plugins through evenIt and deferOver
    @Test
    public void lifecycleHubInitialisesSdkAndForwardsToPlugins() {
        CountingPlugin counting = plugin(1);
        MaxAdController max = new MaxAdController(activity, 2);
        deferOver.pluginsByName.put(max.getPlacementKey(), max);

        evenIt.createOverlayLayout(activity);
        deferOver.initLayers(activity);
        evenIt.bootstrap(activity);
        evenIt.start();
        evenIt.pause();

        assertTrue(AppLovinSdk.getInstance(activity).isInitialized());
        assertTrue(max.isReady6() && counting.isReady6());
        assertEquals(1, counting.started);
        assertEquals(1, counting.paused);
        assertTrue(AdController.getInterstitialLayout() != null && AdController.getTopLayout() != null);
        assertEquals(2, deferOver.pluginsByName.size());
    }

    // Job 3: the engine asks the coordinator, 1-based, whether it can show and then shows type 2
    @Test
    public void facadeShowsTheBestScoringReadyAd() {
        ConfigFacade.putString("booleanSetting26", "true");
        CountingPlugin low = plugin(1);
        CountingPlugin high = plugin(2);
        low.initialize2(activity);
        high.initialize2(activity);
        low.markLoaded(2, 1.0);
        high.markLoaded(2, 5.0);

        assertTrue(mouseExitStack.communicationCom(1, 3));
        mouseExitStack.seExceptionMessage(1, 3);

        assertEquals(1, high.shown);
        assertEquals(0, low.shown);
        assertTrue(low.hasItems(0, 2));
    }

    // Job 3: the engine places a banner (type 3, 1-based 4) at a margin and size at the bottom
    @Test
    public void facadePlacesBannerAtPositionAndSize() {
        CountingPlugin p = plugin(1);
        android.widget.RelativeLayout layout = new android.widget.RelativeLayout(activity);
        AdController.setSharedContentLayout(layout);

        mouseExitStack.opeMecCh(10, 20, false, 1, 4, 300, 50);

        assertTrue(p.banner.getParent() == layout);
        android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) p.banner.getLayoutParams();
        assertEquals(300, params.width);
        assertEquals(20, params.bottomMargin);
        assertEquals(android.widget.RelativeLayout.TRUE, params.getRules()[android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }

    // Job 4: the interstitial loop is available only with a ready plugin and before expiry
    @Test
    public void loopIsAvailableOnlyWithReadyPlugin() {
        CountingPlugin p = plugin(1);
        p.initialize2(activity);
        assertFalse(scrLoopOn.bestCreate());
        p.markLoaded(11, 2.0);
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
