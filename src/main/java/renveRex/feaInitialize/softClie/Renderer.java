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
}
