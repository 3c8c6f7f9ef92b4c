package garbeMex.cursConsoleData.deviceInfo;

import android.view.animation.Animation;

/** The loading image turns without end: the program starts when it first starts turning. */
class RotateAnimationListener implements Animation.AnimationListener {
    private boolean performed;

    @Override
    public void onAnimationStart(Animation animation) {
        if (!performed) {
            performed = true;
            SplashOverlay.listener.perform();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
