/*
 * Tests dataStEx's consent calls with a started Activity passed to pareOp.initialize and
 * bitSeGl.init before each test. The dataStEx calls post their work to the main looper, so each
 * test advances the Robolectric main looper before it reads ConsentStore.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.consent.ConsentStore;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.pixelEnFlush.prSyPoll.dataStEx;
import renveRex.feaInitialize.softClie.bitSeGl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Locale;

/** The consent bridge that the screen's SetupTask starts with dataStEx.init. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConsentBridgeTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        pareOp.initialize(activity);
        bitSeGl.init(activity);
    }

    @Test
    public void initPostsRegionAndIdIntoTheStoreAndEventsGoToTheEngine() {
        // The store is reset first, so values left by another test cannot satisfy the checks
        // below.
        ConsentStore.setRegion("");
        ConsentStore.setCachedId("");
        dataStEx.init(activity);
        dataStEx.quLoca("t1");
        // Moves the main looper clock forward by 60 ms, so work that dataStEx posted, delayed or
        // not, runs before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));

        assertEquals(Locale.getDefault().getCountry(), ConsentStore.getRegion());
        // The cached id is expected to be the value pareOp.coInlineOverride() returns.
        assertEquals(pareOp.coInlineOverride(), ConsentStore.resolveCachedId());
        assertEquals("t1", ConsentStore.getToken());

        // A consent event is handed to the engine's native menRoLoop on the UI thread: no library, so it stops there.
        assertThrows(UnsatisfiedLinkError.class, () -> ConsentStore.notifyListener("e", 1, "v"));
    }

    @Test
    public void privacyGateKeepsTheNativePairingOff() {
        dataStEx.batCoClient();
        shadowOf(Looper.getMainLooper()).idle(); // pairLoc is never reached: no UnsatisfiedLinkError
    }

    @Test
    public void settersDoNothingWithoutACurrentActivity() {
        // With no current activity set, the setter called next is expected to change nothing.
        bitSeGl.init(null);
        ConsentStore.setUserId("old");
        dataStEx.compileBusi("new");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        // The value set before the call must survive after the looper has run.
        assertEquals("old", ConsentStore.getUserId());
    }
}
