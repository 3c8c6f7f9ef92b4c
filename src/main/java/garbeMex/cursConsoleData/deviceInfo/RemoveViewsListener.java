/*
 * Animation listener that tears down the splash overlay when its animation ends. It removes the
 * text container, the animated view and the background view from overlayLayout.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.view.View;
import android.view.animation.Animation;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class RemoveViewsListener implements Animation.AnimationListener {
    final View view;

    RemoveViewsListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AdLogger.logWarning(StringDecoder.decodeMiddleKey(new byte[]{}, (byte) -16, new byte[]{}),
                StringDecoder.decodeMiddleKey(new byte[]{}, (byte) -16, new byte[]{}));
        // Removal waits for the end callback, so all three views stay on screen for the whole
        // animation. backgroundView is then nulled so the removed view is not referenced again.
        SplashOverlay.overlayLayout.removeView(SplashOverlay.textContainer);
        SplashOverlay.overlayLayout.removeView(view);
        SplashOverlay.overlayLayout.removeView(SplashOverlay.backgroundView);
        SplashOverlay.backgroundView = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
