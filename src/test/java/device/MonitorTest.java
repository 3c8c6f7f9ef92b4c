package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.cursConsoleData.deviceInfo.perf.PerfMonitor;
import garbeMex.cursConsoleData.deviceInfo.pareOp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The memory log (PerfMonitor) as the screen starts it, and the advertising-id fetch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MonitorTest {
    @Test
    public void memoryLogStartsWithTheScreenAndStopsAtTheHiddenServiceName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pareOp.initialize(activity);
        // SplashOverlay.onActivityCreated stops earlier, at the orientation helper's sensor service (hidden
        // name); the monitor's own start is called here as it calls it.
        PerfMonitor.onActivityCreated(activity, null);
        assertTrue((Boolean) Fields.get(PerfMonitor.class, "sampleEnabled"));
        assertTrue((Boolean) Fields.get(PerfMonitor.class, "running"));
        // The activity service is looked up by a hidden name: no memory figures, no log lines.
        PerfMonitor.recordSample(activity, "screen", "");
        assertNull(PerfMonitor.buffer);
        assertThrows(NullPointerException.class, () -> PerfMonitor.getMemInfo(activity));
        SplashOverlay.onActivityDestroyed(activity);
        assertFalse((Boolean) Fields.get(PerfMonitor.class, "running"));
    }

    @Test
    public void advertisingIdFetchWithoutPlayServicesLeavesNoId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] result = new String[1];
        try {
            Class<?> c = Class.forName("garbeMex.cursConsoleData.deviceInfo.AdIdFetchTask");
            java.lang.reflect.Constructor<?> k = c.getDeclaredConstructor(android.content.Context.class, String[].class);
            k.setAccessible(true);
            ((Runnable) k.newInstance(activity, result)).run();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertEquals(null, result[0]);
    }
}
