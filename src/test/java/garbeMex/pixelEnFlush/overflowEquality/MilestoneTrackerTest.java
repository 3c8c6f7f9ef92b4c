/*
 * Tests EventTracker's milestone logic, building a fresh tracker for each case through started().
 * Listeners registered on UserIdentityProvider under one tag collect each kind of outgoing event
 * into lists. pareOp.countLaunch advances the launch count that the open milestones read. Counters
 * persist through ConfigFacade and the app's default SharedPreferences, and the days test clears
 * the latter so that each simulated install date starts fresh.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import garbeMex.cursConsoleData.deviceInfo.analytics.UserIdentityProvider;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.prefs.ConfigFacade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import renveRex.feaInitialize.softClie.bitSeGl;

/**
 * EventTracker's counters and milestone events, each on a fresh tracker (its package's constructor).
 * The open 1/2/3/5 and level 5/7/10 events have hidden names, which are empty here, and the tracker
 * sends no event with an empty name: those stop there. The rewards and day events have no such check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"analytics.isolated"})
public class MilestoneTrackerTest {

    // One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
    private static final long DAY = 24L * 60 * 60 * 1000;

    private Application app;
    private final List<String> openAndLevel = new ArrayList<>();
    private final List<String> days = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        pareOp.initialize(app);
        // the milestone events go out through the bridge, which needs the game screen
        bitSeGl.init(Robolectric.buildActivity(Activity.class).setup().get());
        // Open and level events arrive here; they go out through bitSeGl, which is why setUp
        // initializes it with a live activity first.
        UserIdentityProvider.addLabelListener("milestone-test", openAndLevel::add);
        UserIdentityProvider.addNameListener("milestone-test", days::add);
    }

    @Test
    public void openAndLevelRewardsFireOnceFromTheSecondLaunch() {
        pareOp.countLaunch();
        EventTracker tracker = started();
        tracker.onOpen();
        tracker.onOpen();
        // With one counted launch, repeated opens fire nothing.
        assertEquals(0, openAndLevel.size());

        pareOp.countLaunch();
        tracker.onOpen();
        tracker.onOpen();
        // After the second launch, the two opens add exactly one event, so the reward fires once
        // and is not repeated.
        assertEquals(1, openAndLevel.size());

        List<Integer> fired = new ArrayList<>();
        for (int level = 1; level <= 6; level++) {
            tracker.onLevelUp();
            fired.add(openAndLevel.size());
        }
        // Trace: the list stays at 1 for levels 1 to 4, then the fifth onLevelUp adds the second
        // event, and the sixth adds none.
        assertEquals(Arrays.asList(1, 1, 1, 1, 2, 2), fired);
    }

    @Test
    public void daysAfterInstallFireOnDayOneTwoAndSix() {
        List<Integer> fired = new ArrayList<>();
        for (int day : new int[] {0, 1, 2, 3, 6, 7}) {
            // Clearing the prefs removes the record of days already fired, so each loop pass acts
            // like a new install.
            app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().clear().commit();
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                    System.currentTimeMillis() - day * DAY - DAY / 24;
            started();
            fired.add(days.size());
        }
        // days is cumulative: day 1 adds one event, day 2 another, day 6 a third; days 0, 3 and 7
        // add nothing.
        assertEquals(Arrays.asList(0, 1, 2, 2, 3, 3), fired);
    }

    @Test
    public void clicksAndAdEventsAreCountedInPrefs() {
        List<String> clicks = new ArrayList<>();
        List<String> clickMilestones = new ArrayList<>();
        List<Integer> adEvents = new ArrayList<>();
        UserIdentityProvider.addTextListener("milestone-test", clicks::add);
        UserIdentityProvider.addBlobListener("milestone-test", clickMilestones::add);
        UserIdentityProvider.addCountListener("milestone-test", adEvents::add);
        EventTracker tracker = started();

        for (int i = 0; i < 4; i++) {
            tracker.recordClick("gems");
        }
        // An empty name is rejected, so four clicks are counted, not five.
        tracker.recordClick("");
        assertEquals(4, clicks.size());
        assertEquals(3, clickMilestones.size());
        // Read under the empty key; the ad-event counter below is stored under the same key, so it
        // overwrites this 4 with 2.
        assertEquals(4, ConfigFacade.getInt("", 0));

        tracker.recordEvent();
        tracker.recordEvent();
        // The listener receives the running ad-event count after each call: 1, then 2.
        assertEquals(Arrays.asList(1, 2), adEvents);
        assertEquals(2, ConfigFacade.getInt("", 0));
    }

    // Every call builds a new tracker and runs init, which is where the day-based events fire.
    private EventTracker started() {
        EventTracker tracker = new EventTracker();
        tracker.init(app);
        return tracker;
    }
}
