/*
 * Animator listener that turns each animated pixel width back into a percentage of slot 3's width,
 * shows it in countText and resizes progressImage to that width. It calls the host's finish once
 * the percentage reaches 100 or the value is not positive.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.animation.ValueAnimator;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class ProgressWidthUpdater implements ValueAnimator.AnimatorUpdateListener {
    final ViewHost owner;

    ProgressWidthUpdater(ViewHost viewHost) {
        this.owner = viewHost;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final int i = (Integer) valueAnimator.getAnimatedValue();
        if (i > 0) {
            // Rounds up, so a width of 301 out of 600 shows 51, and 595 out of 600 already reads
            // 100 and finishes.
            int roundUp = (int) Math.ceil(i * 100.0d / owner.slots[3].width);
            AdLogger.logWarning(StringDecoder.decodeWithLeadingKey((byte) 2, new byte[]{}, new byte[]{}), String.format(StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) 2, new byte[]{}), roundUp));
            if (owner.countText != null) {
                owner.countText.setText(roundUp + StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) 2));
            }

            owner.progressImage.getLayoutParams().width = i;
            owner.progressImage.requestLayout();
            if (roundUp >= 100) {
                owner.finish();
            }
        } else {
            // Zero or negative values end the bar instead of being applied as a width.
            owner.finish();
        }
    }
}
