/*
 * Callback interface through which a finished Bitmap is handed to whoever requested it.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.graphics.Bitmap;

interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
