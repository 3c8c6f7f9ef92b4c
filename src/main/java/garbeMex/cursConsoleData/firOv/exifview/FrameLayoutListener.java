/*
 * Restarts the host's frame animation once, after the host's animImage has been laid out. The
 * listener unregisters itself first thing, so later layout passes do not restart the animation
 * again; it then stops the animation if it is running, logs a warning and starts it from the
 * beginning.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.view.ViewTreeObserver;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class FrameLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ViewHost host;
    FrameLayoutListener(ViewHost viewHost) {
        host = viewHost;
    }
    @Override
    public void onGlobalLayout() {
        // Removing before start() means the layout triggered by the animation itself cannot
        // re-enter this method.
        host.animImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if(host.frameAnimation.isRunning()) host.frameAnimation.stop();
        AdLogger.logWarning(StringDecoder.decodeFirst(new byte[]{}, (byte) -34, new byte[]{}), StringDecoder.decodeSecond((byte) -34, new byte[]{}, new byte[]{}));
        host.frameAnimation.start();
    }
}
