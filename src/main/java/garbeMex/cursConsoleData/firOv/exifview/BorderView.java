/*
 * Draws a filled frame around a centred square, then outlines that square. The square's side is
 * the view width minus twice `borderWidth`, and it is centred vertically. The fill colour and
 * outline colour are both parsed from `StringDecoder.adListener` strings. The stroke is a fixed 1
 * dp.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import crypto.StringDecoder;

public class BorderView extends View {

    /**
     * Parsed once when the view is created; `Color.parseColor` throws `IllegalArgumentException`
     * if the string is not a colour it recognises.
     */
    private int borderColor = Color.parseColor(StringDecoder.adListener((byte) -2, new byte[]{}, new byte[]{}));
    /**
     * Margin in pixels on the left and right; it stays 0 until `setBorderWidth` is called, and
     * then the square spans the full width.
     */
    private int borderWidth;
    private int strokeWidth = 1;
    private Paint paint;
    private int innerSize;
    private int innerTop;

    public BorderView(Context context) {
        this(context, null);
    }

    public BorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Converts the 1 dp stroke to pixels, so at density 2.0 it becomes 2 px; the int cast
        // drops any fraction.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, getResources().getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Nothing here requests a redraw, so the new width shows from the next `onDraw`.
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: width 400, `borderWidth` 50 and height 600 give `innerSize` 300 and `innerTop`
        // 150.
        innerSize = getWidth() - (borderWidth * 2);
        innerTop = (getHeight() - innerSize) / 2;

        // Fill everything around the centred square, then outline the square.
        paint.setColor(Color.parseColor(StringDecoder.adListener((byte) -2, new byte[]{}, new byte[]{})));
        paint.setStyle(Paint.Style.FILL);
        // Left and right strips run the full height, and the top and bottom bands fill the gap
        // between them.
        canvas.drawRect(0, 0, borderWidth, getHeight(), paint);
        canvas.drawRect(getWidth() - borderWidth, 0, getWidth(), getHeight(), paint);
        canvas.drawRect(borderWidth, 0, getWidth() - borderWidth, innerTop, paint);
        canvas.drawRect(borderWidth, getHeight() - innerTop, getWidth() - borderWidth, getHeight(), paint);

        paint.setColor(borderColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The outline sits on the square's edges, so half the stroke falls inside the square.
        canvas.drawRect(borderWidth, innerTop, getWidth() - borderWidth, getHeight() - innerTop, paint);

    }
}
