/*
 * Robolectric tests that call SplashOverlay's static entry points against a real Activity and
 * check what comes out: started intents, broadcasts, main-looper tasks and private statics read by
 * name through Fields. Before each test, setUp initializes pareOp, hands the activity to the
 * overlay and installs a callback that appends each engine Runnable to a list instead of running
 * it. The tests then count those runnables and check their classes. When a runnable is run, it
 * reaches native code that the JVM has not loaded, so the tests expect UnsatisfiedLinkError from
 * it.
 */
package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import garbeMex.cursConsoleData.deviceInfo.CallbackExecutor;
import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.cursConsoleData.deviceInfo.pareOp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** SplashOverlay's public statics, called as the engine calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SplashOverlayTest {
    private Activity activity;
    /**
     * Receives every Runnable the overlay passes to its CallbackExecutor, in order and without
     * running it. A fresh list per test instance keeps the counts isolated between tests.
     */
    private final List<Runnable> engineQueue = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so it can start activities
        // and its shadow records them.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        pareOp.initialize(activity);
        SplashOverlay.setActivity(activity);
        // Registered last, so any engine task produced by the calls below lands in engineQueue.
        SplashOverlay.setCallback((CallbackExecutor) engineQueue::add);
    }

    @Test
    public void openLinkStartsAViewerForTheUrl() {
        assertTrue(SplashOverlay.openLink("https://localhost/page"));
        // getNextStartedActivity takes the oldest recorded start, which here is the one launched
        // by openLink.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://localhost/page"), started.getData());
    }

    @Test
    public void shareFilesOpensTheChooser() {
        SplashOverlay.shareFiles(new String[] {"/a.png"}, "subject", "text");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        // The chooser wraps the real send intent as EXTRA_INTENT; a null extra would mean no inner
        // share intent was built.
        assertNotNull(started.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void clipboardStopsAtTheHiddenServiceName() {
        // The clipboard service is looked up by a hidden name: the lookup gives null and the task stops there.
        assertThrows(NullPointerException.class, () -> SplashOverlay.copyToClipboard("text"));
        assertThrows(NullPointerException.class, SplashOverlay::readClipboard);
        // Empty because neither call got far enough to queue a result for the engine.
        assertTrue(engineQueue.isEmpty());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void saveImageInsertsItAndTellsTheEngine() throws Exception {
        // A real 4x4 PNG in the cache directory gives saveImage a decodable file; the native
        // graphics mode lets compress write actual image bytes.
        File image = new File(activity.getCacheDir(), "shot.png");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(SplashOverlay.saveImage(image.getPath()));
        // inserted, then a scan broadcast for the file (its action and uri prefix are hidden)
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Uri.parse(image.getPath()), scan.getData());
        assertEquals(1, engineQueue.size());
        // Exactly one notification was queued; running it crosses into native code and fails with
        // UnsatisfiedLinkError.
        assertThrows(UnsatisfiedLinkError.class, () -> engineQueue.get(0).run());
    }

    @Test
    public void vibrationPatternIsBuiltScheduledAndStopped() {
        SplashOverlay.vibrate(0); // the vibrator's name is hidden: the task logs and returns
        SplashOverlay.recordTimestamps(100, 50);
        SplashOverlay.recordTimestamps(200, 30);
        SplashOverlay.scheduleVibration(true);
        // Trace: the pattern opens with 0, then each recorded (timestamp, duration) pair in call
        // order (100, 50, then 200, 30), then a closing 0.
        assertEquals(List.of(0L, 100L, 50L, 200L, 30L, 0L), Fields.get(SplashOverlay.class, "pendingItems"));
        // The period is the sum of the pattern: 0 + 100 + 50 + 200 + 30 + 0 = 380.
        assertEquals(380L, Fields.get(SplashOverlay.class, "period"));
        assertNotNull(Fields.get(SplashOverlay.class, "pendingTask"));
        // A non-idle main looper shows that scheduleVibration posted the pattern task to a
        // main-thread handler.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        // resetState clears the pattern and removes the posted task; both assertions below depend
        // on this.
        SplashOverlay.resetState();
        assertEquals(null, Fields.get(SplashOverlay.class, "pendingItems"));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle()); // the pattern task was taken off the handler
    }

    @Test
    public void listsAndChecksAndPaths() {
        assertTrue(SplashOverlay.isPackageInstalled(activity, activity.getPackageName()));
        assertFalse(SplashOverlay.isPackageInstalled(activity, "no.such.pkg"));
        // An empty path yields an empty listing rather than an error.
        assertEquals("", SplashOverlay.listEntries(""));
        // The asset marker is hidden (""), so every path counts as an asset folder: a real folder lists nothing.
        assertTrue(new File(activity.getCacheDir(), "entry").mkdirs());
        assertEquals("", SplashOverlay.listEntries(activity.getCacheDir().getPath()));
        SplashOverlay.initStoragePath(activity);
        // initStoragePath must run first; getFilesPath then returns a created directory inside the
        // app's external files dir.
        File dir = new File(SplashOverlay.getFilesPath());
        assertTrue(dir.isDirectory());
        assertTrue(dir.getPath().startsWith(activity.getExternalFilesDir(null).getPath()));
    }

    @Test
    public void messagesGoToTheEngineThread() {
        SplashOverlay.showMessage("m");
        SplashOverlay.showTitledMessage("t", "m");
        assertEquals(2, engineQueue.size());
        // The runnable class names show which route each call took: plain messages and titled
        // messages are queued as different task types.
        assertEquals("ActionRunnableMessage", engineQueue.get(0).getClass().getSimpleName());
        assertEquals("BusPopRunnable", engineQueue.get(1).getClass().getSimpleName());
        for (Runnable r : engineQueue) {
            assertThrows(UnsatisfiedLinkError.class, r::run);
        }
    }

    @Test
    public void startWithDelayHidesTheSplashOnceShown() {
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        boolean[] performed = {false};
        SplashOverlay.showSplashWithListener(frame, () -> performed[0] = true);
        // Two views are added to the empty content frame.
        assertEquals(2, frame.getChildCount());
        // Four seconds of looper time is enough for the splash to finish showing and call the
        // listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(performed[0]);
        SplashOverlay.startWithDelay(true, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // startWithDelay(true, 0) followed by two seconds of looper time removes both splash
        // views, leaving the frame empty.
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void statusIconsResolveToDrawables() throws Exception {
        // The overlay picks its icon by hidden config names and stops before showing one: each id it would show
        // resolves through the game screen's resources.
        Activity screen = Robolectric.buildActivity(garbeMex.natHand.teEscapeMani.ConnectionState.class).get();
        // StatusIcons is loaded by name; each listed static field holds a drawable resource id.
        Class<?> icons = Class.forName("garbeMex.cursConsoleData.deviceInfo.StatusIcons");
        for (String name : new String[] {"resIcon3", "resIcon4", "resIcon7", "resIcon8"}) {
            // A positive intrinsic width shows the id resolves to a real drawable through that
            // screen's resources; the field name is used as the failure message.
            assertTrue(name, ContextCompat.getDrawable(screen, (Integer) Fields.get(icons, name)).getIntrinsicWidth() > 0);
        }
    }
}
