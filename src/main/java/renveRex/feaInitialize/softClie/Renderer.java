package renveRex.feaInitialize.softClie;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL view's renderer. On the GL thread it tells the engine's native library that its surface
 * exists, its size, that a frame is due, and that the game paused or resumed; the drawing itself
 * belongs to the engine.
 */
public class Renderer implements GLSurfaceView.Renderer {
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        nativeSurfaceCreated();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        nativeSurfaceChanged(w, h);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        nativeRender();
    }

    void onFirstResume() {
        handleResume();
    }

    void handleResume() {
        nativeOnResume();
    }

    void handlePause() {
        nativeOnPause();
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

    private static native void nativeSurfaceCreated();

    private static native void nativeSurfaceChanged(int width, int height);

    private static native void nativeRender();

    private static native void nativeOnResume();

    private static native void nativeOnPause();

    private static native void nativeTouchesBegin(int id, float x, float y);

    private static native void nativeTouchesMove(int[] ids, float[] xs, float[] ys);

    private static native void nativeTouchesEnd(int id, float x, float y);
}
