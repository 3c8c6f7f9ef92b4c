/*
 * Uses Robolectric to check that the GL view queues each touch, resume and pause as a task for its
 * GL thread, and that the renderer's surface and frame callbacks call into the engine. A subclass
 * of the view keeps each queued task in a list, so the test runs the tasks itself rather than
 * through a GL thread. Each task or callback ends in UnsatisfiedLinkError, and that error shows
 * the call got as far as native code.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import renveRex.feaInitialize.softClie.GlRenderView;
import renveRex.feaInitialize.softClie.Renderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The GL view's touches and its renderer's callbacks go to the engine on the GL thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TouchTest {
    /** The GL view, whose GL thread the test runs by hand. */
    public static class GlView extends GlRenderView {
        /**
         * Tasks in the order they were queued; none runs until a test calls it.
         */
        final List<Runnable> glThread = new ArrayList<>();

        public GlView(android.content.Context context) {
            super(context);
        }

        @Override
        public void queueEvent(Runnable r) {
            // Keeps the task rather than handing it to a GL thread, so the test decides when it
            // runs.
            glThread.add(r);
        }
    }

    @Test
    public void touchesReachTheEngineOnTheGlThread() {
        GlView view = new GlView(Robolectric.buildActivity(GameScreenHost.class).get());
        view.attachRenderer(new Renderer());
        long t = SystemClock.uptimeMillis();
        // Down, move and up at the same point (10, 20); each event is expected to queue one task,
        // hence the count of three below.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            view.onTouchEvent(MotionEvent.obtain(t, t, action, 10f, 20f, 0));
        }
        assertEquals(3, view.glThread.size());
        // The engine's touch callbacks are native: without the library each GL task stops there.
        for (Runnable r : view.glThread) {
            assertThrows(UnsatisfiedLinkError.class, r::run);
        }
    }

    @Test
    public void rendererCallbacksReachTheEngine() {
        GlView view = new GlView(Robolectric.buildActivity(GameScreenHost.class).get());
        Renderer renderer = new Renderer();
        view.attachRenderer(renderer);
        // Resume, then pause, so the tasks at indexes 0 and 1 are resume and pause in that order.
        view.onResume();
        view.onPause();
        // Each key is the native method name that the error message must contain; insertion order
        // keeps the checks in this order.
        Map<String, Runnable> calls = new LinkedHashMap<>();
        calls.put("nativeOnResume", view.glThread.get(0));
        calls.put("nativeOnPause", view.glThread.get(1));
        // Null GL objects are passed because only the call into the native method matters here.
        calls.put("nativeSurfaceCreated", () -> renderer.onSurfaceCreated(null, null));
        calls.put("nativeSurfaceChanged", () -> renderer.onSurfaceChanged(null, 640, 480));
        calls.put("nativeRender", () -> renderer.onDrawFrame(null));
        // assertThrows returns the error, and its message must name the native method; the name is
        // also the failure message.
        calls.forEach((name, call) ->
                assertTrue(name, assertThrows(UnsatisfiedLinkError.class, call::run).getMessage().contains(name)));
    }
}
