/*
 * An ImageView that displays its drawable through one shared Matrix and lets the user pinch-zoom,
 * drag and double-tap it. On the first global layout that has a drawable it computes a fitting
 * scale from the screen size, stores it as minScale, derives mediumScale and maxScale from it, and
 * centres the image. Touch events go first to a GestureDetector (double tap via
 * DoubleTapListener), then to a ScaleGestureDetector whose onScale clamps the scale between
 * minScale and maxScale, and otherwise are used to drag. After every scale or drag, fixTranslation
 * pulls the image back so it covers a square crop area of side view width minus twice the padding,
 * centred vertically; getCroppedBitmap renders the view and cuts out that square.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

public class ZoomImageView extends ImageView
        implements ScaleGestureDetector.OnScaleGestureListener,
        View.OnTouchListener,
        ViewTreeObserver.OnGlobalLayoutListener{


    /**
     * Static, so every instance shares it; each instance's first layout overwrites it with 4 × its
     * own minScale.
     */
    public static float maxScale = 4; // 最大放大倍数
    /**
     * Set in onGlobalLayout to the initial fit scale, which is also the lowest scale pinching can
     * reach.
     */
    float minScale = 1.f; // 最小缩小倍数 决定图片显示的大小，minScale越小，图片越小
    /**
     * Also static and shared; onGlobalLayout resets it to 0.8 × minScale, and DoubleTapListener
     * compares the current scale against it.
     */
    static float mediumScale = maxScale/2f; // 中度缩放等级
    private static final String TAG = "";
    /**
     * Top and bottom margin of the square crop area, computed on first layout so that a square of
     * side width − 2·padding is vertically centred.
     */
    private int verticalOffset;
    private int padding;
    private Context context;
    /**
     * Guards onGlobalLayout so the initial scale and centring are applied only once per instance.
     */
    private boolean firstLayout = true;
    /**
     * Reused buffer for Matrix.getValues to avoid allocating on every scale query.
     */
    private final float[] matrixValues = new float[9];
    private boolean isDragging;
    private int touchSlop;
    /** 最后点击的位置 **/
    private float lastFocusX;
    private float lastFocusY;

    /** 最后触摸事件点的个数 **/
    private int lastPointerCount;
    /**
     * Single source of truth for the image transform; every change is followed by setImageMatrix
     * so the view picks it up.
     */
    final Matrix matrix = new Matrix();

    private ScaleGestureDetector scaleDetector = null;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
        this.context = context;
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 初始化
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
        scaleDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(this); // 设置触摸回调
    }


    /**
     * Euclidean distance of the move compared with touchSlop; dragging begins only once it is
     * reached.
     */
    private boolean exceedsTouchSlop(float dx, float dy) {
        return Math.sqrt(dx * dx + dy * dy) >= touchSlop;
    }

    /**
     * Maps the drawable's intrinsic bounds through the current matrix to get where the image sits
     * on screen; without a drawable it returns an empty rect at the origin.
     */
    private RectF getDisplayRect() {
        Matrix matrix = this.matrix;
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }

    /**
     * Pulls the image back so it leaves no gap inside the crop area, axis by axis, and only when
     * the image is at least as large as that area on that axis. Example: width 1080, padding 40,
     * image left 60 and right 1100 (width 1040 ≥ 1000) gives deltaX = −60 + 40 = −20, moving the
     * left edge onto the padding line.
     */
    final void fixTranslation() {
        RectF rect = getDisplayRect();
        float deltaX = 0, deltaY = 0;
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        AdLogger.logInfo(TAG, StringDecoder.decodeSecond((byte) 67, new byte[]{}, new byte[]{}) + rect.width()
                + StringDecoder.decodeSecond((byte) 67, new byte[]{}, new byte[]{}) + (viewWidth - padding*2));
        //* 缩放后图片宽度不小于可用宽度时，修正左右两侧的留白
        if (rect.width() + 0.01 >= viewWidth - padding*2) {
            if (rect.left > padding) {
                deltaX = -rect.left + padding;
            }
            if (rect.right < viewWidth - padding) {
                deltaX = viewWidth - padding - rect.right;
            }
        }

        //* 缩放后图片高度不小于可用高度时，修正上下两侧的留白
        if (rect.height() + 0.01 >= viewHeight - verticalOffset * 2) {
            if (rect.top > verticalOffset) {
                deltaY = -rect.top + verticalOffset;
            }
            if (rect.bottom < viewHeight - verticalOffset) {
                deltaY = viewHeight - verticalOffset - rect.bottom;
            }
        }
        matrix.postTranslate(deltaX, deltaY);

    }
    /**
     * Draws the whole view into a full-size ARGB_8888 bitmap, then cuts a square of side
     * getWidth() − 2·padding whose top-left corner is (padding, verticalOffset).
     */
    public Bitmap getCroppedBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(
                getWidth(),  // 源矩阵宽度
                getHeight(), // 源矩阵高度
                Bitmap.Config.ARGB_8888

        );
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return Bitmap.createBitmap(bitmap, padding, verticalOffset, getWidth() - padding*2, getWidth() - padding*2);
    }

    public void setImagePadding(int padding) {
        this.padding = padding;
    }
    /**
     * Reads only the X scale; all scaling in this class uses equal X and Y factors, so it stands
     * for the uniform zoom.
     */
    public final float getCurrentScale() {
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach so the tree observer does not keep calling a
        // detached view.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Runs only until one layout has a drawable; a layout without a drawable returns early and
        // the next layout tries again.
        if (firstLayout == false) return;

        Drawable d = getDrawable();
        if (d == null) return;

        // Example: view 1080×1920, padding 40 gives a 1000-pixel square and verticalOffset (1920 −
        // 1000) / 2 = 460.
        verticalOffset = (getHeight() - (getWidth() - padding*2))/2;
        // The returned service is cast to WindowManager and used only to read the default
        // display's size in pixels.
        WindowManager manager = (WindowManager) context.getSystemService(StringDecoder.decodeFirst(new byte[]{}, (byte) 67, new byte[]{}));
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);

        AdLogger.logInfo(StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67), StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67)+outMetrics.widthPixels);
        AdLogger.logInfo(StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67), StringDecoder.decodeSecond((byte) 67, new byte[]{}, new byte[]{})+outMetrics.heightPixels);
        int screenW = outMetrics.widthPixels;
        int screenH = outMetrics.heightPixels;

        AdLogger.logInfo(StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67), StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67)+screenW);
        AdLogger.logInfo(StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67), StringDecoder.decodeSecond((byte) 67, new byte[]{}, new byte[]{})+screenH);

        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();

        AdLogger.logInfo(StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67), StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67)+dw);
        AdLogger.logInfo(StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67), StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67)+dh);

        AdLogger.logInfo(StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67), StringDecoder.decodeFirst(new byte[]{}, (byte) 67, new byte[]{})+(getWidth()- padding*2));
        AdLogger.logInfo(StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67), StringDecoder.decodeFirst(new byte[]{}, (byte) 67, new byte[]{})+(getHeight()- verticalOffset*2));

        // Stays 1 when none of the cases below match, e.g. a dimension exactly equal to the
        // available size. The cases run in order and a later match overwrites an earlier one.
        float scale = 1.f;

        // 如果图片的宽或者高大于屏幕，则缩放至屏幕的宽或者高
        if (dw < screenW - padding*2 && dh > screenH - verticalOffset*2) {
            scale = (screenW * 1.f - padding*2) / dw;
            AdLogger.logInfo(StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67), StringDecoder.decodeSecond((byte) 67, new byte[]{}, new byte[]{})+scale);
        }

        // Short but wide image: scale so its height fills the available height.
        if(dh < screenH - verticalOffset*2 && dw > screenW - padding*2) {
            scale = (screenH*1.f - verticalOffset*2)/dh;
            AdLogger.logInfo(StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67), StringDecoder.decodeFirst(new byte[]{}, (byte) 67, new byte[]{})+scale);
        }

        // 如果图片的宽和高都小于可用区域，则按较大的比例放大
        if (dw < screenW - padding*2 && dh < screenH - verticalOffset*2) {
            float sx = (screenW * 1.f - padding*2) / dw;
            float sy = (screenH * 1.f - verticalOffset*2) / dh;
            scale = Math.max(sx, sy);
            AdLogger.logInfo(StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67), StringDecoder.decodeFirst(new byte[]{}, (byte) 67, new byte[]{})+scale);
        }

        // 如果图片的宽和高都大于可用区域，则按较小的比例缩小至屏幕内
        if (dw > screenW - padding*2 && dh > screenH - verticalOffset*2) {
            float sx = screenW * 1.f / dw;
            float sy = screenH * 1.f / dh;
            scale = Math.min(sx, sy);
            AdLogger.logInfo(StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67), StringDecoder.decodeSecond((byte) 67, new byte[]{}, new byte[]{})+scale);
        }
        AdLogger.logInfo(StringDecoder.decodeThird(new byte[]{}, new byte[]{}, (byte) 67), StringDecoder.decodeSecond((byte) 67, new byte[]{}, new byte[]{})+scale);
        // With scale 2.5 this gives minScale 2.5, mediumScale 2.0 and maxScale 10.
        minScale = scale;
        mediumScale = 0.8f*minScale;
        maxScale = 4*minScale;
        // 设置初始化参数
        matrix.postTranslate((screenW - dw) / 2, (screenH - dh) / 2);
        matrix.postScale(scale, scale, screenW / 2, screenH / 2);

        // 初始化参数
        setImageMatrix(matrix);
        firstLayout = false;
    }

   @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on delivering onScale for this gesture.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = getCurrentScale();
        float scaleFactor = detector.getScaleFactor();
        if(getDrawable() == null)
            return true;
        // 如果在缩放后的比例在容许的范围内，则进行缩放
        if ((scale < maxScale && scaleFactor > 1.f) || (scale >minScale && scaleFactor < 1.f)) {

            // 矫正缩放后可能出现的过大或过小的问题
            if(scaleFactor * scale < minScale) {
                scaleFactor = minScale/scale;
            }

            if(scaleFactor * scale > maxScale) {
                scaleFactor = maxScale/scale;
            }

            matrix.postScale(scaleFactor, scaleFactor,
                    detector.getFocusX(), detector.getFocusY());
            fixTranslation();
            setImageMatrix(matrix);
        }
        // Returning true makes ScaleGestureDetector measure the next factor from this event, so
        // the factors are incremental.
        return true;
    }

    /**
     * Set by DoubleTapListener; while it is true, double taps are ignored.
     */
    boolean isAnimating;
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A consumed gesture such as a double tap stops processing here, so it neither scales nor
        // drags.
        if (gestureDetector.onTouchEvent(motionEvent)) return true;
        //将触摸事件传递给ScaleGestureDetector
        scaleDetector.onTouchEvent(motionEvent);
        float x = 0;
        float y = 0;
        // The focus is the average of all pointer positions, so a two-finger drag moves the image
        // by the midpoint's motion.
        int pointerCount = motionEvent.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += motionEvent.getX(i);
            // 计算点击点的中间位置坐标
            y += motionEvent.getY(i);
        }
        x /= pointerCount;// 获取点击点中间坐标X位置
        y /= pointerCount;// 获取点击点中间坐标Y位置
        if (pointerCount != lastPointerCount) {
            isDragging = false;
            lastFocusX = x;
            lastFocusY = y;
        }
        // 记录本次事件的触摸点个数
        lastPointerCount = pointerCount;
        // 根据触摸或拖动的方式进行相应的处理
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastFocusX;
                float dy = y - lastFocusY;
                if(!isDragging)
                    isDragging = exceedsTouchSlop(dx, dy);
                if(isDragging) {
                    Drawable d = getDrawable();
                    //  图像尺寸
                    if(d != null) {
                        RectF rect = getDisplayRect();
                        // When the image is no wider than the crop area, horizontal movement is
                        // dropped, so the image can move only along axes where it overflows.
                        if(rect.width() <= getWidth() - padding*2)
                            dx = 0;
                        if(rect.height() <= getHeight() - verticalOffset*2)
                            dy = 0;
                        matrix.postTranslate(dx, dy);
                        fixTranslation();
                        setImageMatrix(matrix);
                    }
                }
                lastFocusX = x;
                lastFocusY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to 0 makes the next ACTION_DOWN count as a pointer-count change,
                // re-basing the focus so a new touch does not jump from the old position.
                lastPointerCount = 0;
                break;
        }
        return true;
    }
}
