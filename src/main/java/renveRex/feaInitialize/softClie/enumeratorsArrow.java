/*
 * A GL surface that sends every touch to the engine as tasks queued on its own GL thread. Presses
 * and lifts carry a single pointer; moves carry every pointer at once. With multi-touch off, only
 * the press and lift of the pointer at action index 0 go through. The renderer also gets pause and
 * resume tasks on the GL thread, next to GLSurfaceView's own pause and resume.
 */
package renveRex.feaInitialize.softClie;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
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
        // The GLES version must be set before setRenderer, which is why the constructor sets it
        // and attachRenderer comes later.
        setEGLContextClientVersion(2);
        setFocusableInTouchMode(true);
    }

    public void attachRenderer(renveRex.feaInitialize.softClie.Renderer renderer) {
        this.renderer = renderer;
        // The same renderer serves as both the drawing renderer and the touch listener.
        this.listener = renderer;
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
            // The task is queued after the GL thread resumes, so the renderer's resume comes after
            // the surface's own resume.
            queueEvent(new ResumeTask(this));
        }
    }

    @Override
    public void onPause() {
        if (renderer != null) {
            // The renderer's pause is queued before the GL thread itself is paused.
            queueEvent(new PauseTask(this));
        }
        super.onPause();
    }

    boolean inputActive;

    public void setInputActive(boolean active) {
        this.inputActive = active;
    }

    /** Takes the touch moves and lifts; the renderer. */
    renveRex.feaInitialize.softClie.Renderer listener;

    /** Hands the touches to the engine on the GL thread. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // With multi-touch off, a second finger's press (action index 1) is dropped, while
                // the first finger's press (index 0) always goes through.
                if (index == 0 || multipleTouchEnabled) {
                    queueEvent(new TouchTask(this, event.getPointerId(index), event.getX(index), event.getY(index)));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move carries every pointer whatever the multi-touch switch says, so the engine
                // also gets moves of fingers whose press it never saw.
                int[] ids = new int[pointerCount];
                float[] xs = new float[pointerCount];
                float[] ys = new float[pointerCount];
                for (int i = 0; i < pointerCount; i++) {
                    ids[i] = event.getPointerId(i);
                    xs[i] = event.getX(i);
                    ys[i] = event.getY(i);
                }
                queueEvent(new ArrowDataTask(this, ids, xs, ys));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                if (index == 0 || multipleTouchEnabled) {
                    queueEvent(new PendingOverlayUpdate(this, event.getPointerId(index), event.getX(index), event.getY(index)));
                }
                break;
            default:
                break;
        }
        // Returning true claims the whole gesture, so the view keeps getting its moves and lifts.
        return true;
    }
}
