/*
 * Decodes a byte range into a Bitmap, in two passes when a target size is given: the first reads
 * only the bounds, and the second decodes with a power-of-two sample size chosen so each side
 * stays at or above the target.
 */
package garbeMex.natHand.library.imageloader.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {

    /**
     * Decodes the bytes, sampled down so that the bitmap is not much bigger than width x height
     * (0 for either keeps the full size).
     */
    public static Bitmap decode(byte[] data, int offset, int length, int width, int height) {
        if (data == null || length <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass returns no bitmap and only fills outWidth and
            // outHeight.
            BitmapFactory.decodeByteArray(data, offset, length, options);
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight, width, height);
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeByteArray(data, offset, length, options);
    }

    public static Bitmap decodeBytes(byte[] data, int offset, int length, int width, int height) {
        return decode(data, offset, length, width, height);
    }

    public static Bitmap decodeBitmap(byte[] data, int offset, int length, int width, int height) {
        return decode(data, offset, length, width, height);
    }

    static int sampleSize(int outWidth, int outHeight, int width, int height) {
        int sample = 1;
        // Doubles the sample while a further halving still meets both targets. For example,
        // 1000x800 with a 200x200 target: 500x400 passes, 250x200 passes and 125x100 fails, so the
        // sample is 4.
        while (outWidth / (sample * 2) >= width && outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }
}
