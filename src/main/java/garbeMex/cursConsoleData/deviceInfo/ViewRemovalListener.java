/*
 * Animation listener that, when its animation ends, removes the given view and the SplashOverlay
 * background view from the splash overlay layout, then clears the background reference.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.view.View;
import android.view.animation.Animation;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class ViewRemovalListener implements Animation.AnimationListener {

    final View view;

    ViewRemovalListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation a) {
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }

    @Override
    public void onAnimationEnd(Animation a) {
        Logger.info(StringDecoder.decodeWithRandom((byte) 9, new byte[]{}, new byte[]{}),
                StringDecoder.decodeWithRandom((byte) 9, new byte[]{}, new byte[]{}));
        SplashOverlay.overlayLayout.removeView(view);
        SplashOverlay.overlayLayout.removeView(SplashOverlay.backgroundView);
        // The reference is cleared only after removeView, which needs the actual view instance.
        SplashOverlay.backgroundView = null;
    }
}
