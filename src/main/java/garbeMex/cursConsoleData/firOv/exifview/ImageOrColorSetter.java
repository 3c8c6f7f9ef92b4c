/*
 * Delivers a loaded bitmap into a given ImageView, using the ViewHost only for its activity's
 * resources when building the BitmapDrawable. When no bitmap was produced, it paints a fixed
 * background color instead, so the view is not left blank.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class ImageOrColorSetter implements ImageCallback {
    final ViewHost owner;
    final ImageView imageView;

    ImageOrColorSetter(ViewHost wh, ImageView imageView) {
        this.owner = wh;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bmp) {
        if (bmp == null) {
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a color
            // it recognizes.
            imageView.setBackgroundColor(Color.parseColor(StringDecoder.decodeWithLeadingKey((byte) -34, new byte[]{}, new byte[]{})));
        } else {
            AdLogger.logWarning(StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -34, new byte[]{}), StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -34) + this.imageView.toString());
            // The drawable is built with the activity's resources so it is scaled for the screen
            // density.
            BitmapDrawable drawable = new BitmapDrawable(owner.activity.getResources(), bmp);
            imageView.setImageDrawable(drawable);
        }
    }
}
