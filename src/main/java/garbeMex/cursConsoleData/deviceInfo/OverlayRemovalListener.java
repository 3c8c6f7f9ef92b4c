/*
 * Animation listener that, when its animation ends, removes the text container, the given view and
 * the background image from the shared overlay container, then clears the background image
 * reference.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.view.View;
import android.view.animation.Animation;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class OverlayRemovalListener implements Animation.AnimationListener {

    final View view;

    OverlayRemovalListener(View view) {
        this.view = view;
    }

    /**
     * Start and repeat need no work, because removal happens only at the end of the animation.
     */
    @Override
    public void onAnimationStart(Animation a) {
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }

    @Override
    public void onAnimationEnd(Animation a) {
        Logger.info(StringDecoder.decodeWithRandom((byte) 10, new byte[]{}, new byte[]{}),
                StringDecoder.decodeWithByte(new byte[]{}, (byte) 10, new byte[]{}));
        AppState.overlayContainer.removeView(AppState.textContainer);
        AppState.overlayContainer.removeView(view);
        AppState.overlayContainer.removeView(AppState.backgroundImage);
        AppState.backgroundImage = null;
    }
}
