/*
 * Shows an image file upright, following its EXIF orientation tag. The constructor stacks a
 * BorderView over a PreviewImageView, both filling the layout, and sizes both from a 20 dp value.
 * loadImage reads the orientation, decodes the file, rotates the bitmap to match and hands it to
 * the inner view. Any failure is logged and leaves the current image in place.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.io.FileInputStream;

public class ExifRotatingImageView extends RelativeLayout {

    private String logTag = StringDecoder.decodeLeadingKey((byte) 0x60, new byte[]{}, new byte[]{});

    private PreviewImageView imageView;
    private BorderView overlay;
    private int iconSize = 20;

    public ExifRotatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        imageView = new PreviewImageView(context);
        overlay = new BorderView(context);

        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );

        // The overlay is added second, so it draws on top of the image.
        addView(imageView, layoutParams);
        addView(overlay, layoutParams);

        // Converts the dp value to pixels. For example, 20 dp at density 2.0 gives 40 px, and both
        // children use that result.
        iconSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                iconSize,
                getResources().getDisplayMetrics()
        );

        imageView.setSize(iconSize);
        overlay.setBorderWidth(iconSize);
    }

    /**
     * Rotate bitmap based on rotation angle
     */
    private static Bitmap rotateBitmap(Bitmap bmp, float angle) {
        if (bmp == null) {
            return null;
        }

        // A rotation matrix makes createBitmap return the rotated bounds. For example, a 400x300
        // bitmap rotated 90 degrees comes back 300x400. The true flag requests filtering.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        return Bitmap.createBitmap(
                bmp,
                0,
                0,
                bmp.getWidth(),
                bmp.getHeight(),
                matrix,
                true
        );
    }

    /**
     * Read image orientation using ExifInterface
     */
    private static int readExifRotation(String filePath) {
        // A null or empty path means no rotation rather than an exception.
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }

        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 0x60), ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure rotations map to degrees; mirrored or unknown orientations fall
            // to 0 and are shown as stored.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception ignored) {
        }

        // Reached when reading EXIF throws, so an unreadable file also yields 0.
        return 0;
    }

    public Bitmap getBitmap() {
        return imageView.getBitmap();
    }

    /**
     * Only stores the value; the children keep the size applied in the constructor.
     */
    public void setIconSize(int size) {
        iconSize = size;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void loadImage(String absolutePath, boolean clear) {
        try {
            AdLogger.logError(StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 0x60, new byte[]{}), StringDecoder.decodeLeadingKey((byte) 0x60, new byte[]{}, new byte[]{}) + absolutePath);

            // ExifInterface opens the file by path itself, separately from the stream opened
            // below.
            int rotation = readExifRotation(absolutePath);

            AdLogger.logError(StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 0x60, new byte[]{}), StringDecoder.decodeLeadingKey((byte) 0x60, new byte[]{}, new byte[]{}) + rotation);

            FileInputStream fis = new FileInputStream(absolutePath);

            AdLogger.logError(StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 0x60, new byte[]{}), StringDecoder.decodeMiddleKey(new byte[]{}, (byte) 0x60, new byte[]{}));

            // A file that is not a decodable image yields null, and the view then keeps its
            // current image.
            Bitmap original = BitmapFactory.decodeFileDescriptor(fis.getFD());
            fis.close();

            Bitmap rotated = null;
            // Both branches go through rotateBitmap; at 0 degrees the matrix is the identity.
            if (original != null) {
                if (rotation != 0) {
                    rotated = rotateBitmap(original, rotation);
                } else {
                    rotated = rotateBitmap(original, 0f);
                }
            }

            if (rotated != null) {
                imageView.setImageBitmap(rotated);
            }
        } catch (Exception ex) {
            // Missing files, unreadable descriptors and decode errors all end here and are logged
            // under logTag.
            AdLogger.logError(logTag, ex.getMessage());
        }
    }
}
