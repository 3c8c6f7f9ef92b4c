/*
 * Shrinks the text size so unwrapped text fits the view width times its line count, with an 11dp
 * floor. On a draw it measures the text with the current paint. If the text overflows, it stores a
 * smaller pixel size and a positive scaleFactor, and later draws just re-apply that size. While
 * the text fits, scaleFactor stays negative and every draw measures again.
 */
package garbeMex.natHand.exportDebPattern.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import garbeMex.natHand.logging.Logger;
import garbeMex.natHand.logging.DimenUtil;

import crypto.StringDecoder;

/**
 * This will scale down the font size according to the size of the text.
 */
public class AutoSizeTextView extends AppCompatTextView {
    private TextPaint paint;
    private Float baseTextSize; // Scaled text size
    /**
     * A positive value means the size is settled and onDraw stops re-measuring.
     */
    private float scaleFactor = -1;  // Multiplier to determine whether there is a need to scale.

    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = getPaint();
        baseTextSize = paint.getTextSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scaleFactor > 0f) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        }
        super.onDraw(canvas);

        // This check comes after super.onDraw, so the frame that first finds overflow is drawn at
        // the old size, and setTextSize applies on a later pass.
        if (scaleFactor > 0f) {
            return;
        }

        // Take a copy of the paint and of the size the caller set, before scaling.
        paint = getPaint();
        baseTextSize = paint.getTextSize();
        if (paint == null) {
            return;
        }

        Logger.logVerbose(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 126), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 126, new byte[]{}) + getText() + StringDecoder.decodeKeyFirst((byte) 126, new byte[]{}, new byte[]{}) + getTextSize() + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 126, new byte[]{}) + this.toString());

        if (!TextUtils.isEmpty(getText())) {
            // Get text width.
            float textWidth = Layout.getDesiredWidth(getText().toString(), 0, getText().length(), paint);
            // The line count multiplies the width; -1 counts as one line.
            int currMaxLines = (getMaxLines() == -1) ? 1 : getMaxLines();
            Logger.logVerbose(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 126), StringDecoder.decodeKeyFirst((byte) 126, new byte[]{}, new byte[]{}) + textWidth + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 126, new byte[]{}) + currMaxLines + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 126, new byte[]{}) + getWidth());

            // The test allows a 10px margin, but the ratio uses the full width. For example, with
            // width 200, one line and 400px of text: 400 > 190, so scaleFactor is 200/400 = 0.5
            // and a 40px size becomes 20px.
            if (textWidth > ((getWidth() - 10) * (float) currMaxLines)) {
                scaleFactor = currMaxLines * getWidth() / textWidth;
                baseTextSize = baseTextSize * scaleFactor;

                // Get minimum size.
                if (baseTextSize < DimenUtil.dpToPx(getContext(), 11.0F)) {
                    // The floor overrides the ratio, so very long text can still overflow at 11dp.
                    baseTextSize = (float) DimenUtil.dpToPx(getContext(), 11.0F);
                }
            }

            // Resize approximately.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        }
    }
}
