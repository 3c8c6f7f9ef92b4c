/*
 * Declares two ways to retrieve an image by url: as raw bytes or as a decoded bitmap.
 */
package garbeMex.natHand.imageloader;

import android.graphics.Bitmap;

public interface ImageFetcher {

    byte[] fetchBytes(String url);

    Bitmap fetchBitmap(String url);
}
