/*
 * Custom view that draws a window cut from a larger source bitmap at its own top-left corner, and
 * moves that window when callers pass offsets. setSourceBitmap must be called first; until then
 * updateCrop returns early and onDraw draws nothing. Crops taken by updateCrop have the view's own
 * width and height, so they only happen once the view has been laid out.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

public class CroppedImageView extends View {
    /**
     * Full-size image that crops are cut from; it is never drawn directly.
     */
    private Bitmap sourceBitmap;
    private Paint paint = new Paint();
    /**
     * Bitmap that onDraw paints. It starts as a full copy of the source and is replaced on each
     * accepted crop.
     */
    private Bitmap croppedBitmap;
    /**
     * Base offsets; nothing in this class assigns them after initialization, so both stay 0 and
     * the crop position is just the argument passed in.
     */
    private int offsetY = 0;
    private int offsetX = 0;

    public CroppedImageView(Context context) {
        this(context, null);
    }

    public CroppedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CroppedImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public void setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        // A full copy, so the first frame shows the source unscaled from the corner until
        // updateCrop runs.
        this.croppedBitmap = Bitmap.createBitmap(bitmap);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (croppedBitmap != null) {
            canvas.drawBitmap(croppedBitmap, 0, 0, paint);
        }
    }

    // Crops a view-sized region of the source bitmap at the given offsets, if it stays within the source bounds.
    public void updateCrop(float offsetY, double offsetX) {
        // A zero size means the view is not laid out yet, so no crop size can be taken from it.
        if (getHeight() <= 0 || getWidth() <= 0 || this.sourceBitmap == null) {
            return;
        }
        AdLogger.logWarning(StringDecoder.decodeWithLeadingKey((byte) -104, new byte[]{}, new byte[]{}), StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -104) + this.offsetY + StringDecoder.decodeWithLeadingKey((byte) -104, new byte[]{}, new byte[]{}) + offsetY + StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -104) + sourceBitmap.getHeight() + StringDecoder.decodeWithLeadingKey((byte) -104, new byte[]{}, new byte[]{}) + getHeight());
        AdLogger.logWarning(StringDecoder.decodeWithLeadingKey((byte) -104, new byte[]{}, new byte[]{}), StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -104) + this.offsetX + StringDecoder.decodeWithLeadingKey((byte) -104, new byte[]{}, new byte[]{}) + offsetX + StringDecoder.decodeWithLeadingKey((byte) -104, new byte[]{}, new byte[]{}) + sourceBitmap.getWidth() + StringDecoder.decodeWithTrailingKey(new byte[]{}, new byte[]{}, (byte) -104) + getWidth());
        // Accepts only windows fully inside the source. For a 1000x800 source in a 400x300 view, y
        // must be in 0..500 and x in 0..600; requests outside these ranges are dropped, not
        // clamped, and the last crop stays on screen.
        if (this.offsetY + offsetY >= 0 && this.offsetY + offsetY <= sourceBitmap.getHeight() - getHeight() && this.offsetX + offsetX >= 0 && this.offsetX + offsetX <= sourceBitmap.getWidth() - getWidth()) {
            // Offsets are truncated to int, so an offsetX of 12.9 crops from column 12.
            croppedBitmap = Bitmap.createBitmap(sourceBitmap, (int) offsetX + this.offsetX, (int) offsetY + this.offsetY, getWidth(), getHeight());
            invalidate();
        }
    }
}
