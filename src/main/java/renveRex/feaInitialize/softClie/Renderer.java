package renveRex.feaInitialize.softClie;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL view's renderer. It keeps the surface size and the paused state on the GL thread; the
 * drawing itself belongs to the engine's native library.
 */
public class Renderer implements GLSurfaceView.Renderer {
    int width;
    int height;
    boolean paused;
    boolean surfaceReady;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        surfaceReady = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        width = w;
        height = h;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

    void onFirstResume() {
        paused = false;
    }

    void handleResume() {
        paused = false;
    }

    void handlePause() {
        paused = true;
    }

    /** A finger went down. */
    void handleTouch(int id, float x, float y) {
        nativeTouchesBegin(id, x, y);
    }

    /** Fingers moved. */
    void onArrowData(int[] ids, float[] xs, float[] ys) {
        nativeTouchesMove(ids, xs, ys);
    }

    /** A finger went up. */
    void onOffsetChanged(int id, float x, float y) {
        nativeTouchesEnd(id, x, y);
    }

    private static native void nativeTouchesBegin(int id, float x, float y);

    private static native void nativeTouchesMove(int[] ids, float[] xs, float[] ys);

    private static native void nativeTouchesEnd(int id, float x, float y);
}
