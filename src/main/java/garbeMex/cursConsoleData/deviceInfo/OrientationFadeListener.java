package garbeMex.cursConsoleData.deviceInfo;

import android.view.animation.Animation;
import android.widget.FrameLayout;

/** End of the logo's fade: the splash is shown, start the program and fade out when asked. */
class OrientationFadeListener implements Animation.AnimationListener {
    final FrameLayout frameLayout;

    OrientationFadeListener(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SplashOverlay.logEnabled = true;
        SplashOverlay.listener.perform();
        SplashOverlay.adjustRetryDelay(frameLayout, SplashOverlay.logoView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
