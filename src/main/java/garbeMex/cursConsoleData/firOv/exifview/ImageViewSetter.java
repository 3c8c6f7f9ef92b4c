/*
 * Puts a loaded bitmap into the host's backgroundImage as a BitmapDrawable built from the host
 * activity's resources. A null bitmap is skipped, so the previous image stays.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class ImageViewSetter implements ImageCallback {
    final ViewHost owner;

    ImageViewSetter(ViewHost wh) {
        this.owner = wh;
    }

    @Override
    public void onBitmapLoaded(Bitmap bmp) {
        if (bmp != null) {
            BitmapDrawable bd = new BitmapDrawable(owner.activity.getResources(), bmp);
            owner.backgroundImage.setImageDrawable(bd);
        }
    }
}
