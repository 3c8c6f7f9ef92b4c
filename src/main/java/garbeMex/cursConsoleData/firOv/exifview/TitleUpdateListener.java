/*
 * Drives a typewriter-style title: on each animator frame the host's title text is set to the
 * first N units of the host's subtitle, where N is the animator's current integer value, cut by
 * ViewHost.substringBytes.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.animation.ValueAnimator;

class TitleUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    final ViewHost host;
    TitleUpdateListener(ViewHost host) {
        this.host = host;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator was built with integer values (e.g. ValueAnimator.ofInt);
        // a float animator would throw ClassCastException here.
        int animatedValue = (Integer) animation.getAnimatedValue();
        host.titleText.setText(ViewHost.substringBytes(host.subtitle, 0, animatedValue));
    }
}
