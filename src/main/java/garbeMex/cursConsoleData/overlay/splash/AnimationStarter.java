/*
 * Restarts the holder's frame animation from its first frame once the holder's frame image has
 * finished a layout pass, stopping it first if it is already running.
 */
package garbeMex.cursConsoleData.overlay.splash;

import android.view.ViewTreeObserver;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

class AnimationStarter implements ViewTreeObserver.OnGlobalLayoutListener {

    final AnimatedSplash holder;

    AnimationStarter(AnimatedSplash animatedSplash) {
        this.holder = animatedSplash;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself before anything else, so the restart happens on the first
        // layout pass only and not on every later one.
        this.holder.frameImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (this.holder.frameAnimation.isRunning()) {
            this.holder.frameAnimation.stop();
        }
        LogUtil.logVerbose(StringDecoder.decodeWithByte(new byte[] {}, (byte) -11, new byte[] {}), StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -11));
        this.holder.frameAnimation.start();
    }
}
