package garbeMex.natHand.exportDebPattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import ads.applovin.adapter.AdController;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.prefs.ConfigFacade;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The banner controller's tasks (AdScheduler posts them on the UI thread; the test runs them). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdBannerTest {

    static class BannerPlugin extends AdController<Object> {
        final View banner;

        BannerPlugin(Activity activity) {
            super(activity, 1);
            banner = new View(activity);
        }

        @Override
        protected View getBannerView() {
            return banner;
        }
    }

    private BannerPlugin plugin;

    @Before
    public void setUp() {
        pareOp.initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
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
    }

    @Test
    public void bannerIsPlacedAtBottomShownAndHidden() {
        new MarginUpdateTask(5, 7, false).run();
        assertSame(AdController.getTopLayout(), plugin.banner.getParent());
        assertEquals(RelativeLayout.TRUE, AdScheduler.layoutParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        plugin.checkVisibility();
        assertEquals(View.GONE, plugin.banner.getVisibility());
        plugin.markLoaded(3, 1.0);
        new ResumeModeTask(false).run();
        assertEquals(View.VISIBLE, plugin.banner.getVisibility());

        new ShutdownTask(false).run();
        assertEquals(View.GONE, AdController.getTopLayout().getVisibility());
    }

    @Test
    public void bannerShowWaitsForCooldownAndSchedulesRetry() {
        ConfigFacade.putString("booleanSetting25", "true");
        ConfigFacade.putString("cooldownSeconds", "60");
        CooldownGate.resetCooldown();
        plugin.checkVisibility();
        plugin.markLoaded(3, 1.0);

        new ResumeModeTask(false).run();

        assertTrue(AdScheduler.scheduled);
        assertEquals(View.GONE, plugin.banner.getVisibility());
    }
}
