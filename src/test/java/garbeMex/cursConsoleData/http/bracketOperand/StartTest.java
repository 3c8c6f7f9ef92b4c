/*
 * Tests the application start path using StopRecordingApp, which keeps the exception that ends
 * MainApplication.onCreate early. Because onCreate stops there, the tests set isMainProcess
 * themselves and call initAll directly, or let SplashActivity trigger it. They then check the
 * shared singletons: StatsReporter, UserIdentityProvider's listener map and ActivityStack. They
 * also check what the registered lifecycle callbacks do as an activity moves through its states.
 */
package garbeMex.cursConsoleData.http.bracketOperand;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import garbeMex.cursConsoleData.deviceInfo.analytics.UserIdentityProvider;
import garbeMex.natHand.activity.ActivityStack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: MainApplication.onCreate/initAll, SplashActivity.onCreate, the lifecycle callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StopRecordingApp.class)
public class StartTest {

    private StopRecordingApp app;

    @Before
    public void setUp() {
        // StatsReporter is a static singleton that outlives each test; clearing it forces
        // getInstance to build a fresh reporter with empty counters and queue.
        ReflectionHelpers.setStaticField(StatsReporter.class, "instance", null);
        // currentActivity is static too, so a value left by an earlier test would break the
        // assertSame checks.
        MainApplication.currentActivity = null;
        app = (StopRecordingApp) RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the reporter's private pending-event list, where events wait until reporting has
     * started.
     */
    private List<?> queued() {
        return ReflectionHelpers.getField(StatsReporter.getInstance(), "pendingDirectEvents");
    }

    @Test
    public void onCreateStopsAtTheHiddenServiceNameAndInitAllJoinsTheServices() {
        // getSystemService with the hidden ActivityManager name answers null
        assertTrue(StopRecordingApp.stop instanceof NullPointerException);
        StackTraceElement at = StopRecordingApp.stop.getStackTrace()[0];
        // The top stack frame names the method that threw, fixing where onCreate stopped: inside
        // getProcessName.
        assertEquals(MainApplication.class.getName() + ".getProcessName", at.getClassName() + "." + at.getMethodName());

        // onCreate never reached its process check, so the test marks the main process itself
        // before initAll.
        app.isMainProcess = true;
        app.initAll();
        assertSame(app, StatsReporter.getInstance().appContext);
        Map<?, ?> tenjinTitleListeners = ReflectionHelpers.getStaticField(UserIdentityProvider.class, "titleListeners");
        assertFalse(tenjinTitleListeners.isEmpty());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // After initAll, the lifecycle callbacks it registered push each newly created activity
        // onto ActivityStack.
        assertSame(activity, ActivityStack.getInstance().getTopActivity());
    }

    @Test
    public void splashRelaunchesTheGameScreenByThePackageAction() {
        ReflectionHelpers.setField(app, "initialized", true);
        app.isMainProcess = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(app.getPackageName(), next.getAction());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;
        // Masking keeps only these three flags, so any other flags the splash adds do not fail the
        // test.
        assertEquals(flags, next.getFlags() & flags);
        assertTrue(splash.isFinishing());
        assertTrue((splash.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        // the delayed initAll registered the lifecycle tracker; trackSession handed over the context
        assertSame(splash, MainApplication.currentActivity);
        assertNotNull(StatsReporter.getInstance().appContext);
    }

    @Test
    public void lifecycleCallbacksKeepTheStackCountersAndEvents() {
        app.isMainProcess = true;
        app.initAll();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        StatsReporter reporter = StatsReporter.getInstance();

        assertSame(activity, ActivityStack.getInstance().getTopActivity());
        assertSame(activity, MainApplication.currentActivity);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // One activity is open, so both the open count and the activity count are 1.
        assertEquals(1, reporter.getOpenCount());
        assertEquals(1, reporter.getActivityCount());
        // Three lifecycle events were queued because reporting had not started.
        assertEquals(3, queued().size()); // created, started, resumed: queued while reporting has not started

        controller.pause().stop().destroy();
        assertEquals(0, reporter.getOpenCount());
        assertEquals(0, reporter.getActivityCount());
        assertFalse(activity == ActivityStack.getInstance().getTopActivity());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // pause, stop and destroy add three more events, making six, while both counters drop back
        // to 0.
        assertEquals(6, queued().size());
    }
}
