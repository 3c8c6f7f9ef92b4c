/*
 * Scales a bitmap to an exact size with filtering, or rounds its corners by drawing a rounded mask
 * and compositing the source into it; each operation returns the input unchanged when its
 * arguments leave nothing to do. resize and applyTransform only forward.
 */
package garbeMex.natHand.library.imageloader.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapTransformer {

    /** Scales the bitmap to width x height; 0 for either keeps it as it is. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0
                || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            // A matching size or a non-positive target returns the same object, so callers cannot
            // assume they get a new bitmap.
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }

    /** Rounds the corners of the bitmap by roundPixels. */
    public static Bitmap transform(int roundPixels, Bitmap bitmap) {
        if (bitmap == null || roundPixels <= 0) {
            return bitmap;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), roundPixels, roundPixels, paint);
        // SRC_IN keeps source pixels only where the rounded rectangle was already painted, which
        // leaves the corners of the ARGB_8888 output transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static Bitmap applyTransform(int roundPixels, Bitmap bitmap) {
        return transform(roundPixels, bitmap);
    }
}
