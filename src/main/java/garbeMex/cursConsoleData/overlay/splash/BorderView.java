/*
 * Draws a bordered square window centred in the view. Four filled rectangles shade everything
 * outside the square, and a stroked rectangle outlines it. The square's side is the view width
 * minus twice the margin, and it is centred vertically. For example, a 400×600 view with margin 50
 * gives a 300-pixel square whose top is at 150. The margin comes from setMargin and defaults to 0,
 * which makes the square span the full width.
 */
package garbeMex.cursConsoleData.overlay.splash;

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
     * 边宽
     */
    private int borderWidth = 1;
    /**
     * 边颜色
     */
    private int borderColor = Color.parseColor(StringDecoder.decodeWithByte(new byte[] {}, (byte) -124, new byte[] {}));
    private Paint paint;
    private int innerTop;
    private int innerSize;
    private int margin;

    public BorderView(Context context) {
        this(context, null);
    }

    public BorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public BorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Converts 1 dp to pixels for the current display; the int cast truncates, so a density of
        // 2.75 gives a 2-pixel stroke.
        this.borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources()
                .getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // These values are recomputed on every draw, so a later setMargin call or size change
        // takes effect at the next redraw.
        innerSize = getWidth() - margin * 2;
        innerTop = (getHeight() - innerSize) / 2;


        paint.setColor(Color.parseColor(StringDecoder.decodeWithByte(new byte[] {}, (byte) -124, new byte[] {})));
        paint.setStyle(Paint.Style.FILL);
        //　绘制阴影区域
        /** left */
        canvas.drawRect(0, 0, margin, getHeight(), paint);

        /** right */
        canvas.drawRect(getWidth() - margin, 0, getWidth(), getHeight(), paint);

        /** top */
        canvas.drawRect(margin, 0, getWidth() - margin, innerTop, paint);

        /** bottom */
        canvas.drawRect(margin, getHeight() - innerTop, getWidth() - margin, getHeight(), paint);

        //　设置框颜色,宽度
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.STROKE);

        // 绘制边框
        canvas.drawRect(margin, innerTop, getWidth() - margin, getHeight() - innerTop, paint);

    }
}
