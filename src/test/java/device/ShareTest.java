/*
 * Runs the share flow through AnalyticsTracker's static steps and checks ShareState and the result
 * codes the listener receives. The start and stop events set the title and the path. A delayed
 * check then opens the system chooser with that path as the share data. finishPendingReport
 * reports 0 or 200 depending on how long ago the last event was, and nothing once no report is
 * pending. A second test checks that the file provider maps a cache file to a content uri under
 * the package name.
 */
package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.cursConsoleData.deviceInfo.sharing.AnalyticsTracker;
import garbeMex.cursConsoleData.deviceInfo.sharing.ShareState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The share helper (sharing/*): fields, the chooser, and the result code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShareTest {
    private Activity activity;
    private final List<Integer> codes = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        pareOp.initialize(activity);
        SplashOverlay.setActivity(activity);
        // The listener keeps only the code, so the test checks the order of codes and nothing
        // else.
        ShareState.setListener((event, code, message) -> codes.add(code));
    }

    @Test
    public void sharesThroughTheChooserAndReportsTheResult() {
        AnalyticsTracker.attachActivity(activity);
        AnalyticsTracker.postStartEvent("title");
        AnalyticsTracker.postStopEvent("/data/shot.png");
        // 100 ms of looper time lets the posted start and stop events run before ShareState is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(pareOp.getSubject(), ShareState.getSubject());
        assertEquals("title", ShareState.getTitle());

        assertTrue(AnalyticsTracker.scheduleDelayedCheck());
        // Idles past the check scheduled just above, after which the chooser has been started on
        // the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The known prefixes are hidden (""), so every text counts as a uri already.
        assertEquals(Uri.parse("/data/shot.png"), share.getData());

        AnalyticsTracker.finishPendingReport(activity); // back within the window: 0
        // Setting the pending flag again and moving the last event 5000 ms into the past puts the
        // next call outside the window, which gives 200.
        Fields.set(AnalyticsTracker.class, "reportPending", true);
        Fields.set(AnalyticsTracker.class, "lastEventTime", System.currentTimeMillis() - 5000);
        AnalyticsTracker.finishPendingReport(activity); // after the window: 200
        AnalyticsTracker.finishPendingReport(activity); // nothing pending
        // Exactly two codes: the third call finds nothing pending and reports nothing.
        assertEquals(List.of(0, 200), codes);
    }

    @Test
    public void fileProviderServesTheAppsFiles() throws Exception {
        java.io.File f = new java.io.File(activity.getCacheDir(), "s.jpg");
        assertTrue(f.createNewFile());
        // The authority passed is the package name, and FileProvider throws unless a provider is
        // declared under it.
        Uri uri = androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName(), f);
        assertEquals("content", uri.getScheme());
        assertEquals(activity.getPackageName(), uri.getAuthority());
    }
}
