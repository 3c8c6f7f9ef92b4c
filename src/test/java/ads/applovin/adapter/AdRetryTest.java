package ads.applovin.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.prefs.ConfigFacade;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** A failed load (StateChangeTask) is retried through its guard unless the settings exclude its type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdRetryTest {

    static class LoadCountingPlugin extends AdController<Object> {
        final Map<Integer, Integer> loads = new HashMap<>();

        LoadCountingPlugin(Activity activity) {
            super(activity, 1);
        }

        @Override
        protected void loadFormat(int type) {
            Integer n = loads.get(type);
            loads.put(type, n == null ? 1 : n + 1);
        }

        int loads(int type) {
            Integer n = loads.get(type);
            return n == null ? 0 : n;
        }
    }

    private LoadCountingPlugin plugin;

    @Before
    public void setUp() {
        pareOp.initialize(RuntimeEnvironment.getApplication());
        plugin = new LoadCountingPlugin(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private void fail(int type) {
        new StateChangeTask(plugin, -1001, type, 204, "", "").run();
        ShadowLooper.idleMainLooper(10_000, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void failedLoadIsRetriedUnlessItsTypeIsExcluded() {
        fail(1);
        assertEquals(1, plugin.loads(1));

        ConfigFacade.putString("booleanSetting21", "true");
        fail(1);
        assertEquals(1, plugin.loads(1));

        fail(2);
        assertEquals(1, plugin.loads(2));
    }

    @Test
    public void usedUpGuardFallsBackToDelayedReloadWithinGate() {
        ConfigFacade.putString("maxRetries", "0");
        fail(2);
        assertEquals(1, plugin.loads(2));

        ConfigFacade.putString("booleanSetting65", "true");
        fail(2);
        assertEquals(1, plugin.loads(2));
    }
}
