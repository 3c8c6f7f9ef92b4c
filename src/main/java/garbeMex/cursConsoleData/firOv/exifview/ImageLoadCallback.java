/*
 * Puts a loaded bitmap into the host's `leftImage`, logging a warning first. When the bitmap is
 * null, it falls back to a drawable resource looked up by name.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class ImageLoadCallback implements ImageCallback {
    ImageLoadCallback(ViewHost host) {
        this.owner = host;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            AdLogger.logWarning(StringDecoder.encodedText02(new byte[]{}, (byte) -34, new byte[]{}), StringDecoder.adListener((byte) -34, new byte[]{}, new byte[]{}));
            // The resource name and type come from `StringDecoder`; `getIdentifier` returns 0 when
            // nothing matches.
            int id = owner.activity.getResources().getIdentifier(
                    StringDecoder.encodedText02(new byte[]{}, (byte) -34, new byte[]{}),
                    StringDecoder.adListener((byte) -34, new byte[]{}, new byte[]{}),
                    owner.activity.getPackageName());
            owner.leftImage.setImageResource(id);
        } else {
            AdLogger.logWarning(StringDecoder.encodedText02(new byte[]{}, (byte) -34, new byte[]{}),
                    StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -34) + bitmap.toString());
            // Wrapping the bitmap with the activity's resources makes its density scaling follow
            // the display.
            owner.leftImage.setImageDrawable(new BitmapDrawable(owner.activity.getResources(), bitmap));
        }
    }

    /**
     * Gives access to the host's activity and its `leftImage` view.
     */
    final ViewHost owner;
}
