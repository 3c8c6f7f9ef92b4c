/*
 * A one-method callback that receives a Bitmap once it has been loaded.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.graphics.Bitmap;

interface ImageCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
