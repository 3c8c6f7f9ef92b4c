/*
 * Receives the result of a bitmap load for an AnimatedSplash and puts it on the holder's logo
 * image. When the bitmap is null, it falls back to a drawable resource found by name instead.
 */
package garbeMex.cursConsoleData.overlay.splash;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

class SplashImageLoader implements BitmapCallback {

    final AnimatedSplash holder;

    SplashImageLoader(AnimatedSplash animatedSplash) {
        this.holder = animatedSplash;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            // Fall back to the bundled drawable resource
            LogUtil.logVerbose(StringDecoder.decodeWithByte(new byte[] {}, (byte) -11, new byte[] {}), StringDecoder.decodeWithByte(new byte[] {}, (byte) -11, new byte[] {}));
            // Resolves the resource id at runtime from a name and a resource type in the app's own
            // package, rather than through a compile-time constant.
            int identifier = this.holder.activity.getResources().getIdentifier(StringDecoder.decodeWithByte(new byte[] {}, (byte) -11, new byte[] {}), StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -11), this.holder.activity.getPackageName());
            this.holder.logoImage.setImageResource(identifier);
            return;
        }
        LogUtil.logVerbose(StringDecoder.decodeWithByte(new byte[] {}, (byte) -11, new byte[] {}), StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) -11) + bitmap.toString());
        // Wrapping the bitmap with the activity's Resources gives the drawable the display's
        // density for scaling.
        this.holder.logoImage.setImageDrawable(new BitmapDrawable(this.holder.activity.getResources(), bitmap));
    }
}
