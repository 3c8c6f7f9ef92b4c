/*
 * Tests slFrac and OrientationHandler with a started Activity registered in AppState, with
 * AppState.initialized cleared. In the engine path, slFrac.headerIdePrim sets the requested
 * orientation on the UI thread, tells the listener and remembers the wide layout. In the sensor
 * path, tilt builds the non-public SensorHandler by reflection and feeds it one accelerometer
 * reading. The handler changes the orientation only when the same angle comes again more than half
 * a second later, which is why each test sleeps 600 ms between readings. The last test sends the
 * handler its 888 messages directly.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.os.Looper;
import android.os.Message;

import garbeMex.cursConsoleData.deviceInfo.AppState;
import garbeMex.cursConsoleData.orientation.conLite.OrientationHandler;
import garbeMex.cursConsoleData.orientation.conLite.slFrac;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Constructor;

/** The orientation helper slFrac: the engine's request, and the accelerometer's decision. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrientationTest {
    private Activity activity;
    private OrientationHandler handler;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppState.setActivity(activity);
        // This is static state, so it is cleared for each test; one test sets it to true to show
        // that it blocks any turn.
        AppState.initialized = false;
        handler = new OrientationHandler(activity);
    }

    /** The engine's landscape request (headerIdePrim) is applied on the UI thread and remembered. */
    @Test
    public void engineRequestAppliesLandscape() {
        boolean[] told = {false};
        // The listener records the landscape flag that slFrac passes it.
        slFrac.setListener(landscape -> told[0] = landscape);
        slFrac.headerIdePrim(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(told[0]);
        assertTrue(slFrac.isWideLayout());
    }

    private void tilt(float gx, float gy, float gz) throws Exception {
        // The class is not public, so it is reached by name; its constructor takes the handler
        // that readings are reported to.
        Constructor<?> c = Class.forName("garbeMex.cursConsoleData.orientation.conLite.SensorHandler").getDeclaredConstructor(OrientationHandler.class);
        c.setAccessible(true);
        SensorEventListener sensor = (SensorEventListener) c.newInstance(handler);
        java.lang.reflect.Method setup = sensor.getClass().getDeclaredMethod("setup", boolean.class);
        setup.setAccessible(true);
        // setup is called with true on each new listener before it gets a reading.
        setup.invoke(sensor, true);
        // Only the x, y and z values matter here: gravity along x is what sets the angle.
        sensor.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{gx, gy, gz}).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tilt held longer than half a second turns the screen; the side follows the angle. */
    @Test
    public void heldTiltDecidesTheLandscapeSide() throws Exception {
        // The first reading only starts the timer; the same angle seen again after the sleep is
        // what turns the screen.
        tilt(-9.8f, 0, 0);                                 // 90 degrees
        Thread.sleep(600); // the handler reads the wall clock
        tilt(-9.8f, 0, 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());

        tilt(9.8f, 0, 0);                                  // 270 degrees
        // Two quick readings at the new angle leave the orientation as it was, because no half
        // second has passed since the angle changed.
        tilt(9.8f, 0, 0);                                  // not held long enough yet
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
        Thread.sleep(600); // the handler reads the wall clock
        tilt(9.8f, 0, 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    /** Flat, upright, or while the overlay is initialized: nothing changes. */
    @Test
    public void flatUprightOrBlockedChangesNothing() throws Exception {
        int before = activity.getRequestedOrientation();
        // Each pair is sent as arg1 and arg2 of message 888, twice, across the wait; the test
        // expects none of them to change the orientation.
        for (int[] m : new int[][]{{90, 1}, {0, 0}, {180, 0}}) {
            handler.handleMessage(Message.obtain(handler, 888, m[0], m[1]));
            Thread.sleep(600); // the handler reads the wall clock
            handler.handleMessage(Message.obtain(handler, 888, m[0], m[1]));
        }
        // With initialized set, even 90 with arg2 0, the case that otherwise turns to reverse
        // landscape, must change nothing.
        AppState.initialized = true;
        handler.handleMessage(Message.obtain(handler, 888, 90, 0));
        Thread.sleep(600); // the handler reads the wall clock
        handler.handleMessage(Message.obtain(handler, 888, 90, 0));
        assertEquals(before, activity.getRequestedOrientation());
        // Makes sure the equality check above is not passed trivially by an orientation that was
        // already reverse landscape.
        assertFalse(before == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }
}
