package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import garbeMex.cursConsoleData.deviceInfo.config.ConfigData;
import garbeMex.cursConsoleData.deviceInfo.config.ConfigFileStore;
import garbeMex.cursConsoleData.deviceInfo.pareOp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * First-run and version counters (ConfigFileStore). The counter file is written only when the storage
 * state equals a hidden name, so each start reads an empty file; the prefs first-run flag persists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CountersTest {
    @Test
    public void firstRunStampsTheIdAndVersionOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pareOp.initialize(activity);

        ConfigFileStore.init(activity, null);
        ConfigData first = ConfigFileStore.getConfig();
        assertTrue(first.getDeviceId().matches("\\d{14}"));
        assertEquals(first.getDeviceId(), first.getDeviceKey());
        assertEquals(String.valueOf(pareOp.getAppVersionCode()), first.getVersion());

        ConfigFileStore.init(activity, null); // the first-run flag is consumed now
        ConfigData second = ConfigFileStore.getConfig();
        assertEquals("", second.getDeviceId());
        assertEquals(String.valueOf(pareOp.getAppVersionCode()), second.getVersion());
    }
}
