/*
 * A FrameLayout that caps its measured width and height at maxWidth and maxHeight read from layout
 * attributes. It keeps the parent's measure mode and only lowers the size. A cap of zero, the
 * default, means no limit in that direction.
 */
package garbeMex.natHand.exportDebPattern.s9uhq;

import resources.ResourceIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class SizeLimitedLayout extends FrameLayout {
    private int maxWidth;
    private int maxHeight;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SizeLimitedLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SizeLimitedLayout(@NonNull Context context) {
        super(context);
    }

    public SizeLimitedLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor reads the attributes; the others leave both caps at zero, so there
        // is no limit.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.SizeLimit.attrs);
        maxWidth = a.getDimensionPixelOffset(ResourceIds.SizeLimit.maxWidth, 0);
        maxHeight = a.getDimensionPixelOffset(ResourceIds.SizeLimit.maxHeight, 0);
        a.recycle();

    }

    public SizeLimitedLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Example: maxWidth 300px and a parent offering 500px AT_MOST give a 300px AT_MOST spec,
        // while a 200px offer is left as is.
        if(widthSize > maxWidth && maxWidth > 0){
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
        if(heightSize > maxHeight && maxHeight > 0){
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
        // The frame then measures its children with the possibly reduced specs and sets the final
        // measured size itself.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
