/*
 * Animation listener that calls hide() on its LoadingOverlay once an animation ends; start and
 * repeat events do nothing.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.view.animation.Animation;

class FadeListener implements Animation.AnimationListener {
    final LoadingOverlay owner;

    FadeListener(LoadingOverlay w) {
        this.owner = w;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.hide();
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }
}
