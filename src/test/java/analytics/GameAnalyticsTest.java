package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.cursConsoleData.firOv.analytics.CallbackDispatcher;
import garbeMex.cursConsoleData.firOv.analytics.GameAnalyticsTracker;
import garbeMex.cursConsoleData.firOv.analytics.Initializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The GameAnalytics tracker as serverPair starts it: registered with the dispatcher, set up from config. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameAnalyticsTest {

    @Before
    public void setUp() {
        pareOp.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void trackerSendsNothingUntilConfigGivesKeyAndSecret() {
        Initializer.init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the key and secret are config values under hidden names: none here, so no init
        CallbackDispatcher.notifyActivityResumed(activity);
        CallbackDispatcher.notifyResult("shop", "open");
        CallbackDispatcher.notifyStatusCode("load", 3);
        CallbackDispatcher.notifyDurationEvent("round", 1200L);
        assertFalse(GameAnalyticsTracker.getInstance().shouldTrack("shop"));
        assertTrue(ShadowLog.getLogsForTag("GameAnalytics").isEmpty());
    }

    @Test
    public void eventNamesKeepOnlyAllowedCharacters() {
        // the allowed set is hidden, so every character is replaced
        assertEquals("___", GameAnalyticsTracker.sanitizeName("a/b"));
        assertEquals("", GameAnalyticsTracker.sanitizeName(""));
    }
}
