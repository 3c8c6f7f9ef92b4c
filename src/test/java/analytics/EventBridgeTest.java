/*
 * Drives the event bridge serverPair with two recorders attached in setUp: tenjin collects the
 * event names handed to the UserIdentityProvider listener, and RecordingListener records each
 * dispatcher callback as a string such as "result shop=open". Events sent while no activity is
 * current are stored through ConfigFacade as a JSON object holding an array. startWithActivity
 * replays and empties that store, and with an activity current an event goes straight to both
 * recorders. setUp clears the current activity, so each test starts in the storing state and calls
 * showScreen when it needs a screen.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import garbeMex.cursConsoleData.deviceInfo.analytics.UserIdentityProvider;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.cursConsoleData.firOv.analytics.RecordingListener;
import garbeMex.natHand.prefs.ConfigFacade;
import garbeMex.natHand.r4eerpcw.ui.AppActivityStack;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import renveRex.feaInitialize.softClie.bitSeGl;

/**
 * The event bridge serverPair, as the engine and the game screen call it. A sandbox of its own (an
 * instrumentedPackages entry naming no class) so that no other test has run its once-only startup first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"analytics.isolated"})
public class EventBridgeTest {

    /** Every hidden string, prefs keys included, is "" at run time. */
    private static final String HIDDEN = "";

    // Event names in arrival order; only the name is passed on, as the "shop" event shows.
    private final List<String> tenjin = new ArrayList<>();
    private RecordingListener dispatcher;

    @Before
    public void setUp() {
        pareOp.initialize(RuntimeEnvironment.getApplication());
        setCurrentActivity(null);
        UserIdentityProvider.addAlphaListener("bridge-test", tenjin::add);
        dispatcher = RecordingListener.register("bridge-test");
    }

    @Test
    public void eventsKeptWithoutActivityAreReplayedAtStartup() throws Exception {
        serverPair.deCustomClone("level", "3");
        serverPair.deCustomClone("level", "4");
        // Two events are kept as two array entries under the HIDDEN key.
        assertEquals(2, new JSONObject(ConfigFacade.getString(HIDDEN, "")).getJSONArray(HIDDEN).length());
        assertTrue(tenjin.isEmpty());

        Activity activity = showScreen();
        serverPair.startWithActivity(activity);

        // The replay delivers both kept events and empties the store.
        assertEquals(2, tenjin.size());
        assertEquals("", ConfigFacade.getString(HIDDEN, "kept"));
        // startWithActivity reports the screen as resumed at once, while "created" arrives only
        // when AppActivityStack notifies its listeners.
        assertTrue(dispatcher.calls.contains("resumed"));
        AppActivityStack.getInstance().notifyListeners();
        assertTrue(dispatcher.calls.contains("created"));
    }

    @Test
    public void eventFansOutToDispatcherAndTenjin() {
        showScreen();
        serverPair.deCustomClone("shop", "open");
        // With a screen current the event is delivered once to each recorder and nothing is
        // stored.
        assertEquals(Arrays.asList("result shop=open"), dispatcher.calls);
        assertEquals(Arrays.asList("shop"), tenjin);
        assertEquals("", ConfigFacade.getString(HIDDEN, ""));
    }

    @Test
    public void screenLifecycleNamesReachTheBridge() {
        Activity activity = showScreen();
        serverPair.resume();
        serverPair.refresh();
        // resume reaches the dispatcher as "paused" and refresh as "destroyed", in call order.
        assertEquals(Arrays.asList("paused", "destroyed"), dispatcher.calls);
        serverPair.updateState(activity, true);
        // updateState with true stores a boolean through ConfigFacade.
        assertTrue(ConfigFacade.getBoolean(HIDDEN, false));
    }

    @Test
    public void engineMetricsAndTimingsReachTheDispatcher() {
        showScreen();
        serverPair.consDeleRang("load", 120);
        serverPair.librMeSp("menu");
        serverPair.forwardingDat("round");
        serverPair.coArgumentBlock("round");
        assertEquals(Arrays.asList("status load=120", "event menu", "event round"), dispatcher.calls.subList(0, 3));
        // The duration depends on the clock, so only its prefix and that it is a non-negative
        // number are checked.
        assertTrue(dispatcher.calls.get(3).startsWith("duration round="));
        assertTrue(Long.parseLong(dispatcher.calls.get(3).substring("duration round=".length())) >= 0);
    }

    private Activity showScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        setCurrentActivity(activity);
        return activity;
    }

    private static void setCurrentActivity(Activity activity) {
        // The same call the other tests use to set the current activity; setUp passes null to
        // clear it.
        bitSeGl.init(activity);
    }
}
