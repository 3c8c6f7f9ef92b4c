/*
 * Receives a loaded bitmap and shows it in the host's progressImage as a BitmapDrawable built from
 * the host activity's resources. A null bitmap is ignored, so the view keeps whatever it showed
 * before.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class BitmapSetCallback implements ImageCallback {
    final ViewHost host;

    BitmapSetCallback(ViewHost h) {
        this.host = h;
    }

    @Override
    public void onBitmapLoaded(Bitmap bmp) {
        if (bmp != null) {
            AdLogger.logWarning(StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -34, new byte[]{}),
                    StringDecoder.decodeWithLeadingKey((byte) -34, new byte[]{}, new byte[]{}) + bmp.toString());
            // Passing the activity's resources lets the drawable take the screen density into
            // account when it is drawn.
            BitmapDrawable drawable = new BitmapDrawable(host.activity.getResources(), bmp);
            host.progressImage.setImageDrawable(drawable);
        }
    }
}
