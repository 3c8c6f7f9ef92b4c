/*
 * Animator listener that applies each animated integer as the pixel width of the host's
 * progressImage and requests layout. It does nothing when progressImage is null and ignores values
 * of zero or below, keeping the last width.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.animation.ValueAnimator;

class WidthUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ViewHost owner;

    WidthUpdater(ViewHost wh) {
        this.owner = wh;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        if (owner.progressImage != null) {
            final int i = (Integer) valueAnimator.getAnimatedValue();
            if (i > 0) {
                owner.progressImage.getLayoutParams().width = i;
                owner.progressImage.requestLayout();
            }
        }
    }
}
