package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import ads.applovin.adapter.AdController;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.exportDebPattern.AdScheduler;
import garbeMex.natHand.exportDebPattern.CooldownGate;
import garbeMex.natHand.exportDebPattern.deferOver;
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

/** Job 5: the banner controller (AdScheduler) places the banner top or bottom, shows, hides and retries it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdBannerTest {

    public static class BannerPlugin extends AdController<Object> {
        final View banner;
        int loads;

        public BannerPlugin(Activity activity) {
            super(activity, 1);
            banner = new View(activity);
        }

        @Override
        protected View getBannerView() {
            return banner;
        }

        @Override
        protected void loadFormat(int type) {
            loads++;
        }
    }

    private BannerPlugin plugin;

    @Before
    public void setUp() {
        pareOp.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bitSeGl.init(activity);
        AdController.setLayout(new RelativeLayout(activity));
        plugin = new BannerPlugin(activity);
        plugin.initialize2(activity);
        deferOver.pluginsByName.clear();
        deferOver.pluginsByName.put(plugin.getPlacementKey(), plugin);
        AdScheduler.cancelRetry();
    }

    @After
    public void tearDown() {
        deferOver.pluginsByName.clear();
        bitSeGl.init(null);
    }

    @Test
    public void bannerIsPlacedAtBottomShownAndHidden() {
        AdScheduler.openChannel(5, 7, false);
        ShadowLooper.idleMainLooper();
        assertSame(AdController.getTopLayout(), plugin.banner.getParent());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) plugin.banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        plugin.checkVisibility();
        assertEquals(View.GONE, plugin.banner.getVisibility());
        plugin.markLoaded(3, 1.0);
        AdScheduler.postState(false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, plugin.banner.getVisibility());

        AdScheduler.clearQueuedImage();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, AdController.getTopLayout().getVisibility());
    }

    @Test
    public void bannerWaitsForCooldownThenRetries() {
        ConfigFacade.putString("booleanSetting25", "true");
        ConfigFacade.putString("cooldownSeconds", "1");
        CooldownGate.resetCooldown();
        plugin.checkVisibility();
        plugin.markLoaded(3, 1.0);

        AdScheduler.postState(false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, plugin.banner.getVisibility());
        int loadsBeforeRetry = plugin.loads;

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(plugin.loads > loadsBeforeRetry);
    }
}
