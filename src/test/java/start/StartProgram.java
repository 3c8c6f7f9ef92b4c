package start;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import garbeMex.cursConsoleData.http.bracketOperand.MainApplication;
import garbeMex.cursConsoleData.http.bracketOperand.SplashActivity;
import garbeMex.cursConsoleData.http.bracketOperand.StatsReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as its host would, and prints what came of it (not a test of a rule):
 * {@code mvn -q -o test -Dtest=StartProgram}.
 * Robolectric builds the application the manifest names (MainApplication) and launches the launcher
 * screen, SplashActivity. MainApplication.onCreate stops at a hidden system service name (see below);
 * the host records that stop and goes on, so that the rest of the start shows too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartProgram.Host.class)
public class StartProgram {

    /** The manifest's application; only records where its onCreate stops. */
    public static class Host extends MainApplication {
        static Throwable stop;

        @Override
        public void onCreate() {
            try {
                super.onCreate();
            } catch (RuntimeException e) {
                stop = e;
            }
        }
    }

    @Test
    public void start() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        System.out.println("== application: " + app.getClass().getSuperclass().getName());
        if (Host.stop != null) {
            StackTraceElement at = Host.stop.getStackTrace()[0];
            System.out.println("   onCreate stopped: " + Host.stop + " at " + at);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("== launched: " + splash.getClass().getName() + ", finishing=" + splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("== started: " + next);
        if (next != null) {
            List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(next, 0);
            System.out.println("   resolves to: " + (targets.isEmpty() ? "no activity" : targets.get(0).activityInfo.name));
        }
        System.out.println("== current activity: " + MainApplication.currentActivity);
        for (String queue : new String[]{"pendingEvents", "pendingDirectEvents", "pendingQueuedEvents"}) {
            List<?> events = ReflectionHelpers.getField(StatsReporter.getInstance(), queue);
            StringBuilder names = new StringBuilder();
            for (Object event : events) {
                names.append(' ').append((String) ReflectionHelpers.getField(event, "eventName"));
            }
            System.out.println("== queued in " + queue + ": " + events.size() + names);
        }
    }
}
