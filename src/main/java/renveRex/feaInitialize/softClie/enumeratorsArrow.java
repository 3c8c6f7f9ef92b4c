package renveRex.feaInitialize.softClie;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

/**
 * The engine's GL surface: GLES 2, the engine's renderer, the edit box that takes the keyboard's
 * text, the multi-touch switch, and the renderer's pause and resume run on the GL thread.
 */
public class enumeratorsArrow extends GLSurfaceView {
    renveRex.feaInitialize.softClie.Renderer renderer;
    View inputView;
    boolean multipleTouchEnabled = true;

    public enumeratorsArrow(Context context) {
        super(context);
        setEGLContextClientVersion(2);
        setFocusableInTouchMode(true);
    }

    public void attachRenderer(renveRex.feaInitialize.softClie.Renderer renderer) {
        this.renderer = renderer;
        setRenderer(renderer);
    }

    public void attachInputView(View view) {
        this.inputView = view;
    }

    public void setFeatureEnabled(boolean enabled) {
        this.multipleTouchEnabled = enabled;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (renderer != null) {
            queueEvent(new ResumeTask(this));
        }
    }

    @Override
    public void onPause() {
        if (renderer != null) {
            queueEvent(new PauseTask(this));
        }
        super.onPause();
    }

    boolean inputActive;

    public void setInputActive(boolean active) {
        this.inputActive = active;
    }
}
