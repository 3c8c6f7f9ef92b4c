/*
 * A text view that shrinks its font once so the text fits its width across its allowed lines. On a
 * draw with no scale factor set, it measures the text with the current paint. If the text
 * overflows, it computes a scale factor, scales the stored size down with an 11dp floor and
 * applies it. Later draws reapply that stored size before drawing and skip measuring.
 */
package garbeMex.natHand.exportDebPattern.s9uhq;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import garbeMex.natHand.crypto.AdLogger;
import garbeMex.natHand.crypto.DensityUtil;

import crypto.StringDecoder;

public class AutoSizeTextView extends AppCompatTextView {
    private Float originalTextSize;
    private TextPaint paint;
    private float scaleFactor = -1;

    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = getPaint();
        this.originalTextSize = paint.getTextSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Once a factor is set, the stored pixel size is reapplied before each draw so the shrunk
        // size holds.
        if (scaleFactor > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
        super.onDraw(canvas);
        if (scaleFactor > 0) {
            return;
        }
        this.paint = getPaint();
        this.originalTextSize = paint.getTextSize();
        if (paint == null) {
            return;
        }
        AdLogger.logWarning(StringDecoder.cacheKey(new byte[]{}, new byte[]{}, (byte) 24), StringDecoder.currentActivity((byte) 24, new byte[]{}, new byte[]{}) + getText() + StringDecoder.decode(new byte[]{}, (byte) 24, new byte[]{}) + getTextSize() + StringDecoder.currentActivity((byte) 24, new byte[]{}, new byte[]{}) + this.toString());
        if (!TextUtils.isEmpty(getText())) {
            float bodyTextWidth = Layout.getDesiredWidth(getText().toString(), 0, getText().length(), paint);
            // getMaxLines() gives -1 when no line cap is set, and that case is treated as a single
            // line.
            int maxLine = (getMaxLines() == -1) ? 1 : getMaxLines();
            AdLogger.logWarning(StringDecoder.cacheKey(new byte[]{}, new byte[]{}, (byte) 24), StringDecoder.cacheKey(new byte[]{}, new byte[]{}, (byte) 24) + bodyTextWidth + StringDecoder.decode(new byte[]{}, (byte) 24, new byte[]{}) + maxLine + StringDecoder.currentActivity((byte) 24, new byte[]{}, new byte[]{}) + getWidth());
            // Example: a width of 210, one line, and text needing 400px at a 40px size give 400 >
            // 200, so the factor is 210/400 = 0.525 and the size becomes 21px, unless that falls
            // below 11dp.
            if (bodyTextWidth > (getWidth() - 10) * (float) maxLine) {
                scaleFactor = (getWidth() * maxLine) / bodyTextWidth;
                originalTextSize *= scaleFactor;
                if (originalTextSize < DensityUtil.dpToPx(getContext(), 11.0F)) {
                    originalTextSize = Float.valueOf((float) DensityUtil.dpToPx(getContext(), 11.0F));
                }
            }
            // If the text fit, scaleFactor stays -1, so the next draw reads the size and measures
            // again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
    }
}
