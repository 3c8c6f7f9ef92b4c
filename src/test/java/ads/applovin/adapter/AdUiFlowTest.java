package ads.applovin.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.exportDebPattern.ConfigManager;
import garbeMex.natHand.exportDebPattern.deferOver;
import garbeMex.natHand.exportDebPattern.enLoad;
import garbeMex.natHand.exportDebPattern.evenIt;
import garbeMex.natHand.exportDebPattern.mouseExitStack;
import garbeMex.natHand.exportDebPattern.scrLoopOn;
import garbeMex.natHand.prefs.ConfigFacade;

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

/**
 * The jobs whose work is posted on the current activity's UI thread: app-start ad, interstitial loop, rewarded session,
 * with the AppLovin plugin registered and its SDK started. A shown ad's revenue is the plugin's rate value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdUiFlowTest {

    private MaxAdController plugin;

    @Before
    public void setUp() {
        pareOp.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bitSeGl.init(activity);
        AdController.lastShowTime = 0;
        AdController.adShown = false;
        deferOver.pluginsByName.clear();
        plugin = AdHost.register(activity, 1);
        evenIt.bootstrap(activity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() {
        deferOver.pluginsByName.clear();
        MaxAdController.initialized = false;
        bitSeGl.init(null);
    }

    @Test
    public void appStartShowsReadyAppOpenAd() {
        assertFalse(enLoad.gamBackward());
        plugin.getAd(11).onLoaded(AdHost.paying(1.0));
        assertTrue(enLoad.gamBackward());

        enLoad.memCopyDir();
        ShadowLooper.idleMainLooper();

        assertEquals(1.0, plugin.getRateValue(), 0.0);
        assertFalse(plugin.hasItems(-1001, 11));
    }

    // Job 4: the loop shows the best-scoring ready ad across formats, then waits out its cooldown
    @Test
    public void loopShowsBestAcrossFormatsThenCoolsDown() {
        ConfigFacade.putString("booleanSetting57", "true");
        Activity activity = bitSeGl.getCurrentActivity();
        MaxAdController other = AdHost.register(activity, 2);
        other.initialize2(activity);
        other.isPlacementValid(activity); // the loop's initialisation preloads type 7
        plugin.getAd(2).onLoaded(AdHost.paying(1.0));
        other.getAd(7).onLoaded(AdHost.paying(4.0));
        AdController.setSharedContentLayout(new android.widget.RelativeLayout(activity));

        scrLoopOn.dispatch(false, false, false);
        ShadowLooper.idleMainLooper();
        assertFalse(other.hasItems(-1001, 7));
        assertTrue(plugin.hasItems(-1001, 2));

        scrLoopOn.postProgressCo(600);

        scrLoopOn.dispatch(false, false, false);
        ShadowLooper.idleMainLooper();
        assertTrue(plugin.hasItems(-1001, 2));

        scrLoopOn.invoNa();
        scrLoopOn.dispatch(false, false, false);
        ShadowLooper.idleMainLooper();
        assertFalse(plugin.hasItems(-1001, 2));
    }

    // Job 5: the rewarded session shows a ready rewarded ad, but not over another full-screen ad
    @Test
    public void rewardedSessionShowsReadyAdUnlessAnotherIsOnScreen() {
        plugin.finishSession(plugin.activity); // the loop's initialisation preloads type 0
        plugin.getAd(0).onLoaded(AdHost.paying(1.0));
        AdController.setAdActive(true);
        assertFalse(ConfigManager.canRun());
        ConfigManager.showDefault();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(plugin.hasItems(-1001, 0));

        AdController.setAdActive(false);
        ConfigManager.showDefault();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(plugin.hasItems(-1001, 0));
        assertEquals(1.0, plugin.getRateValue(), 0.0);
    }

    // Job 3: after the engine initialises the coordinator, the first loaded ad brings the start-up interstitial
    @Test
    public void startupAdFollowsInitialiseWhenTrialIsOver() {
        mouseExitStack.symbolFormPointer();
        plugin.getAd(2).onLoaded(AdHost.paying(1.0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(plugin.hasItems(-1001, 2));
        assertEquals(1.0, plugin.getRateValue(), 0.0);
    }
}
