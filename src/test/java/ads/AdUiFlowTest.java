package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ads.applovin.adapter.AdController;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.exportDebPattern.ConfigManager;
import garbeMex.natHand.exportDebPattern.deferOver;
import garbeMex.natHand.exportDebPattern.enLoad;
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

/** The jobs whose work is posted on the current activity's UI thread: app-start ad, interstitial loop, rewarded session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdUiFlowTest {

    public static class AppOpenPlugin extends AdController<Object> {
        int shownType = -1;
        int shows;

        public AppOpenPlugin(Activity activity, int id) {
            super(activity, id);
        }

        @Override
        protected void showFormat(Activity activity, int slotId, int type, String tag) {
            shownType = type;
            shows++;
        }
    }

    private AppOpenPlugin plugin;

    @Before
    public void setUp() {
        pareOp.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bitSeGl.init(activity);
        AdController.lastShowTime = 0;
        AdController.adShown = false;
        deferOver.pluginsByName.clear();
        plugin = new AppOpenPlugin(activity, 1);
        plugin.initialize2(activity);
        deferOver.pluginsByName.put(plugin.getPlacementKey(), plugin);
    }

    @After
    public void tearDown() {
        deferOver.pluginsByName.clear();
        bitSeGl.init(null);
    }

    @Test
    public void appStartShowsReadyAppOpenAd() {
        assertFalse(enLoad.gamBackward());
        plugin.markLoaded(11, 1.0);
        assertTrue(enLoad.gamBackward());

        enLoad.memCopyDir();
        ShadowLooper.idleMainLooper();

        assertEquals(11, plugin.shownType);
        assertFalse(plugin.hasItems(-1001, 11));
    }

    // Job 4: the loop shows the best-scoring ready ad across formats, then waits out its cooldown
    @Test
    public void loopShowsBestAcrossFormatsThenCoolsDown() {
        ConfigFacade.putString("booleanSetting57", "true");
        AppOpenPlugin other = new AppOpenPlugin(bitSeGl.getCurrentActivity(), 2);
        other.initialize2(bitSeGl.getCurrentActivity());
        deferOver.pluginsByName.put(other.getPlacementKey(), other);
        plugin.markLoaded(2, 1.0);
        other.markLoaded(7, 4.0);
        AdController.setSharedContentLayout(new android.widget.RelativeLayout(bitSeGl.getCurrentActivity()));

        scrLoopOn.dispatch(false, false, false);
        ShadowLooper.idleMainLooper();
        assertEquals(7, other.shownType);
        assertEquals(0, plugin.shows);

        scrLoopOn.postProgressCo(600);

        scrLoopOn.dispatch(false, false, false);
        ShadowLooper.idleMainLooper();
        assertEquals(0, plugin.shows);

        scrLoopOn.invoNa();
        scrLoopOn.dispatch(false, false, false);
        ShadowLooper.idleMainLooper();
        assertEquals(2, plugin.shownType);
    }

    // Job 5: the rewarded session shows a ready rewarded ad, but not over another full-screen ad
    @Test
    public void rewardedSessionShowsReadyAdUnlessAnotherIsOnScreen() {
        plugin.markLoaded(0, 1.0);
        AdController.setAdActive(true);
        assertFalse(ConfigManager.canRun());
        ConfigManager.showDefault();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, plugin.shows);

        AdController.setAdActive(false);
        ConfigManager.showDefault();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, plugin.shownType);
        assertEquals(1, plugin.shows);
    }

    // Job 3: after the engine initialises the coordinator, the first loaded ad brings the start-up interstitial
    @Test
    public void startupAdFollowsInitialiseWhenTrialIsOver() {
        mouseExitStack.symbolFormPointer();
        plugin.markLoaded(2, 1.0);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, plugin.shownType);
    }
}
