/*
 * Displays a bitmap, once it has been loaded, in the owning AnimatedSplash's barImage. It wraps
 * the bitmap in a BitmapDrawable built with the owner activity's resources.
 */
package garbeMex.cursConsoleData.overlay.splash;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class BitmapCallbackImpl implements garbeMex.cursConsoleData.overlay.splash.BitmapCallback {
    final garbeMex.cursConsoleData.overlay.splash.AnimatedSplash owner;

    BitmapCallbackImpl(AnimatedSplash owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(android.graphics.Bitmap bitmap) {
        // A null result is skipped, so barImage keeps whatever drawable it already had.
        if (bitmap != null) {
            Logger.logVerbose(StringDecoder.decodeWithByte(new byte[]{},(byte) 245,new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{}, (byte) 245) + bitmap.toString());
            owner.barImage.setImageDrawable(new android.graphics.drawable.BitmapDrawable(owner.activity.getResources(), bitmap));
        }
    }
}
