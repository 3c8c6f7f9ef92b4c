package garbeMex.cursConsoleData.deviceInfo;

import android.view.animation.Animation;
import android.widget.FrameLayout;

/** End of the status text's fade-in: the splash is shown, start the program and fade out when asked. */
class MessageFadeListener implements Animation.AnimationListener {
    final FrameLayout frameLayout;

    MessageFadeListener(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SplashOverlay.logEnabled = true;
        SplashOverlay.listener.perform();
        SplashOverlay.adjustRetryDelay(frameLayout, SplashOverlay.messageView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
