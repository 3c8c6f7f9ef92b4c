/*
 * Tests TaskScheduler's static queue, which is shared across tests and so is reset before and
 * after each one. Queued tasks run on the main looper after start, which the test drives by idling
 * it. log wraps a task that records its name in ran, so the order in which tasks ran can be
 * compared.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import garbeMex.cursConsoleData.firOv.taskrunner.TaskScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The screen's task queue: order, pause/resume and the ready rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskQueueTest {
    private final List<String> ran = new ArrayList<>();

    private Runnable log(String name) {
        return () -> ran.add(name);
    }

    @Before
    public void clean() {
        TaskScheduler.getInstance().reset();
    }

    @After
    public void after() {
        TaskScheduler.getInstance().reset();
    }

    @Test
    public void urgentTasksRunByPriorityThenTheOthersByArrival() {
        // Expected order: the urgent tasks run first, by ascending number (20, 30, 40). The others
        // follow in the order they were added, so "late" (5) runs before "later" (1) although 1 is
        // smaller.
        TaskScheduler.enqueue(log("late"), 5, false);
        TaskScheduler.enqueue(log("p40"), 40, true, true);
        TaskScheduler.enqueueWithFlags(log("p30"), 30, true, true);
        TaskScheduler.enqueue(log("p20"), 20, true);
        TaskScheduler.enqueue(log("later"), 1, false);
        // The queue is not ready before start has run its tasks.
        assertFalse(TaskScheduler.isReady());

        TaskScheduler.getInstance().start();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("p20", "p30", "p40", "late", "later"), ran);
        assertTrue(TaskScheduler.isReady());
    }

    @Test
    public void pausedQueueHoldsWaitingTasksUntilResume() {
        // Only the task whose last flag is true waits while the queue is paused. "after" does not
        // carry that flag, but it still runs only after "waits", because the queue keeps its
        // order.
        TaskScheduler.enqueue(log("free"), 10, true, false);
        TaskScheduler.enqueueWithFlags(log("waits"), 20, true, true);
        TaskScheduler.enqueue(log("after"), 30, true, false);
        TaskScheduler.getInstance().pause();
        TaskScheduler.getInstance().start();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("free"), ran);
        assertFalse(TaskScheduler.isReady());

        TaskScheduler.getInstance().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("free", "waits", "after"), ran);
        assertTrue(TaskScheduler.isReady());
    }

    @Test(expected = RuntimeException.class)
    public void failingTaskThatIsNotRepeatableStopsTheQueue() {
        // A task that throws, with its last flag false: its failure is expected to reach the
        // looper idle as a RuntimeException. The finally block checks that the task queued after
        // it never ran.
        TaskScheduler.enqueue(() -> { throw new IllegalStateException("x"); }, 10, true, false, false);
        TaskScheduler.enqueue(log("never"), 20, true);
        TaskScheduler.getInstance().start();
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            assertTrue(ran.isEmpty());
        }
    }
}
