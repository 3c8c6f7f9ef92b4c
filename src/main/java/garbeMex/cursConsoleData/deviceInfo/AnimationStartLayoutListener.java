/*
 * Waits for a global layout pass before starting the loading image's frame animation.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

/** Starts the frame animation once the loading image is laid out. */
class AnimationStartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AnimationDrawable animationDrawable;

    AnimationStartLayoutListener(AnimationDrawable animationDrawable) {
        this.animationDrawable = animationDrawable;
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes repeat, so this check leaves an already running animation alone on every
        // later pass.
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }
}
