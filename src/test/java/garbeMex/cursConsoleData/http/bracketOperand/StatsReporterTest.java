package garbeMex.cursConsoleData.http.bracketOperand;

import android.app.Application;
import android.os.Looper;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.prefs.ConfigFacade;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stats reporter: events wait in a queue until reporting has started, then go to the sender;
 * the queue keeps the newest 300; an empty user id keeps reporting off; the heartbeat re-arms
 * itself; the sender retries. Every hidden key is "", so the stored user id is put under "".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StatsReporterTest {

    private Application app;
    private StatsReporter reporter;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(StatsReporter.class, "instance", null);
        app = RuntimeEnvironment.getApplication();
        pareOp.initialize(app);
        reporter = StatsReporter.getInstance();
        reporter.sendIntervalSeconds = 0;
        reporter.maxRetries = 0;
    }

    private List<?> queue() {
        return ReflectionHelpers.getField(reporter, "pendingDirectEvents");
    }

    private static String name(Object event) {
        return ReflectionHelpers.getField(event, "eventName");
    }

    private void awaitAttempts(int count) throws InterruptedException {
        for (int i = 0; i < 100 && reporter.getAttemptCount() < count; i++) {
            Thread.sleep(50);
        }
    }

    private void awaitStarted() throws InterruptedException {
        for (int i = 0; i < 100 && !reporter.started; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void eventsWaitUntilStartedThenGoToTheSender() throws Exception {
        ConfigFacade.putString("", "user-1");
        assertFalse(reporter.recordEvent(app, "level_start", "menu"));
        assertEquals(1, queue().size());

        reporter.trackSession(app);             // forced init: the start event goes out
        // trackAppStart starts FlushThread only on SDK <= 29 here: the device key equals a hidden constant
        assertFalse(reporter.started);
        new FlushThread(reporter, app).start();
        awaitStarted();
        shadowOf(Looper.getMainLooper()).idle(); // the flushed event is posted again
        assertTrue(reporter.started);
        assertTrue(queue().isEmpty());
        awaitAttempts(2);
        assertEquals(2, reporter.getAttemptCount()); // the start event and the flushed one
    }

    @Test
    public void queueKeepsTheNewest300() {
        for (int i = 0; i <= 300; i++) {
            reporter.recordEvent(app, "e" + i, "");
        }
        assertEquals(300, queue().size());
        assertEquals("e1", name(queue().get(0)));
        assertFalse(reporter.recordEvent(app, "", "")); // an unnamed event is not queued
        assertEquals(300, queue().size());
    }

    @Test
    public void noUserIdKeepsReportingOff() {
        reporter.trackSession(app);
        assertFalse((Boolean) ReflectionHelpers.getField(reporter, "initialized"));
        assertEquals(0, reporter.getAttemptCount());
    }

    @Test
    public void heartbeatSendsThePageAndRearms() throws Exception {
        ConfigFacade.putString("", "user-1");
        reporter.trackSession(app);
        awaitAttempts(1);                      // the start event
        reporter.setStarted(true);
        reporter.onPageResumed("menu");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        awaitAttempts(2);
        assertEquals(2, reporter.getAttemptCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        awaitAttempts(3);
        assertEquals(3, reporter.getAttemptCount());

        reporter.onPagePaused("menu");          // no page open: the heartbeat sends nothing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Thread.sleep(300);
        assertEquals(3, reporter.getAttemptCount());
    }

    @Test
    public void senderRetriesUpToMaxRetriesThenDrops() {
        // the report URL is hidden (""), so every attempt fails before it reaches the network
        reporter.maxRetries = 2;
        ReportTask task = new ReportTask(reporter, reporter, app, "", "level_start", 1L);
        task.setRetryPolicy(false, 0, 0);
        task.run();
        assertEquals(3, reporter.getAttemptCount());
    }
}
