/*
 * Calls `finish` on the owning `ViewHost` when the animation it listens to ends; start and repeat
 * events are ignored.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.view.animation.Animation;

class OverlayAnimationListener implements Animation.AnimationListener {
    OverlayAnimationListener(ViewHost host) {
        this.owner = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    final ViewHost owner;
}
