package garbeMex.cursConsoleData.overlay.splash;

import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

/**
 * Image view that supports pinch zoom, panning and double-tap zoom.
 */
public class ZoomImageView extends android.widget.ImageView implements
        android.view.ScaleGestureDetector.OnScaleGestureListener, android.view.View.OnTouchListener,
        android.view.ViewTreeObserver.OnGlobalLayoutListener {

    private final static String logTag = "";
    /**
     * Scale levels used for double-tap and pinch zoom
     */
    static float midScale = 2.0f;
    public static float maxScale = 4.0f;
    /**
     * The scale that fits the image into the view: set in onGlobalLayout();
     * pinch zoom never goes below this scale.
     */
    float baseScale = 1f;
    // Don't do all the layout and bounds computation in the first layout pass
    // since we need to do this stuff once the view has been measured.
    private boolean firstLayout = true;
    // Object used to retrieve values out of the current matrix
    private final float matrixValues[] = new float[9];
    // The gesture detector to use for detecting scales
    private ScaleGestureDetector scaleDetector = null;
    // Detects double taps
    private GestureDetector gestureDetector;
    // Used to look up the window manager
    private android.content.Context context;
    // Whether a double-tap animation is in progress
    boolean animating;
    // The image matrix capturing all the pan/zoom operations; kept as a member
    // to avoid creating a matrix object during every mouse event.
    final android.graphics.Matrix imageMatrix = new android.graphics.Matrix();
    // The last focus coordinates (centroid of all pointers)
    private float lastFocusX;
    private float lastFocusY;
    // The last pointer count seen; used to re-anchor the drag when the
    // set of pointers changes
    private int lastPointerCount;
    // The minimum touch movement distance required to trigger drag.
    private int touchSlop;
    // By how many pixels should the image view pan from the top/bottom edge
    private int verticalPadding;
    // By how many pixels should the image view pan from the left/right edge
    private int horizontalPadding;
    // Whether we're currently dragging the image view.
    // This is set to true once the event passes a touch
    // slop distance, and set to false when the number of
    // pointers changes
    private boolean dragging;

    public ZoomImageView(android.content.Context context) {
        this(context, null);
        this.context = context;

    }

    public ZoomImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setScaleType(android.widget.ImageView.ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
        scaleDetector = new android.view.ScaleGestureDetector(context, this);
        setOnTouchListener(this);
    }

    /**
     * True iff the given x/y movement exceeds our threshold for pan
     */
    private boolean exceedsTouchSlop(float distanceX, float distanceY) {
        return Math.sqrt(distanceX * distanceX + distanceY * distanceY) >= touchSlop;
    }

    private android.graphics.RectF getImageBounds() {
        android.graphics.Matrix matrix = imageMatrix;
        android.graphics.RectF bounds = new android.graphics.RectF();
        android.graphics.drawable.Drawable drawable = getDrawable();
        if (null != drawable) {
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(bounds);
        }
        return bounds;
    }

    /**
     * Makes sure the image stays within the bounds of the view; this will modify
     * the image matrix directly and should only be called when the matrix
     * changes
     */
    final void constrainTranslation() {
        android.graphics.RectF rect = getImageBounds();
        int width = getWidth();
        int height = getHeight();
        Logger.logDebug(logTag,
                StringDecoder.decodeWithLeadingByte((byte) -106, new byte[]{}, new byte[]{}) + rect.width()
                        + StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{})
                        + (width - 2 * horizontalPadding));

        float deltaX = 0, deltaY = 0;
        if (rect.width() + 0.01 >= width - 2 * horizontalPadding) {
            if (rect.left > horizontalPadding) {
                deltaX = -rect.left + horizontalPadding;
            }
            if (rect.right < width - horizontalPadding) {
                deltaX = width - horizontalPadding - rect.right;
            }
        }
        if (rect.height() + 0.01 >= height - 2 * verticalPadding) {
            if (rect.top > verticalPadding) {
                deltaY = -rect.top + verticalPadding;
            }
            if (rect.bottom < height - verticalPadding) {
                deltaY = height - verticalPadding - rect.bottom;
            }
        }
        imageMatrix.postTranslate(deltaX, deltaY);
    }

    public android.graphics.Bitmap captureBitmap() {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(this.getWidth(), this.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas c = new android.graphics.Canvas(b);
        this.draw(c);
        b = android.graphics.Bitmap.createBitmap(b, horizontalPadding, verticalPadding,
                this.getWidth() - 2 * horizontalPadding, this.getWidth() - 2 * horizontalPadding);
        return b;
    }

    /// Sets the amount of padding on the horizontal axis that will be present when this image cannot move inside this view anymore.
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    /**
     * Returns the current image scale level
     */
    public final float getCurrentScale() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[android.graphics.Matrix.MSCALE_X];
    }

    // Layout lifecycle methods
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        if (firstLayout) {
            android.graphics.drawable.Drawable d = getDrawable();
            if (null == d) {
                return;

            }
            // Vertical padding that leaves a square area of the padded width in the middle
            verticalPadding = (this.getHeight() - (this.getWidth() - 2 * horizontalPadding)) / 2;
            android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
            ((android.view.WindowManager) context.getSystemService(
                    StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -106)))
                    .getDefaultDisplay().getMetrics(dm);


            Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}),
                    StringDecoder.decodeWithLeadingByte((byte) -106, new byte[]{}, new byte[]{}) + dm.widthPixels);
            Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}),
                    StringDecoder.decodeWithLeadingByte((byte) -106, new byte[]{}, new byte[]{}) + dm.heightPixels);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}),
                    StringDecoder.decodeWithLeadingByte((byte) -106, new byte[]{}, new byte[]{}) + width);
            Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}),
                    StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}) + height);

            float scale = 1.0f;
            int dwidth = d.getIntrinsicWidth();
            int dheight = d.getIntrinsicHeight();
            Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}),
                    StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -106) + dwidth);
            Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}),
                    StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}) + dheight);
            Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}),
                    StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{})
                            + (getWidth() - 2 * horizontalPadding));
            Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}),
                    StringDecoder.decodeWithLeadingByte((byte) -106, new byte[]{}, new byte[]{})
                            + (getHeight() - 2 * verticalPadding));


            // Scale the image up so it covers the area left after cropping,
            // or down so it fits the screen when it is larger in both directions.
            if (dwidth < width - 2 * horizontalPadding
                    && dheight > (height - 2 * verticalPadding)) {
                scale = (width * 1f - 2 * horizontalPadding) / dwidth;
                Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}),
                        StringDecoder.decodeWithLeadingByte((byte) -106, new byte[]{}, new byte[]{}) + scale);
            }
            if (dheight < (height - 2 * verticalPadding)
                    && dwidth > (width - 2 * horizontalPadding)) {
                scale = (height * 1f - 2 * verticalPadding) / dheight;
                Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}),
                        StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}) + scale);
            }
            if (dwidth < width - 2 * horizontalPadding
                    && dheight < (height - 2 * verticalPadding)) {
                scale = Math.max((width * 1f - 2 * horizontalPadding) / dwidth,
                        (height * 1f - 2 * verticalPadding) / dheight);
                Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}),
                        StringDecoder.decodeWithLeadingByte((byte) -106, new byte[]{}, new byte[]{}) + scale);
            }
            if (dwidth > (width - 2 * horizontalPadding)
                    && dheight > (height - 2 * verticalPadding)) {
                scale = Math.min(width * 1f / dwidth, height * 1f / dheight);
                Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}),
                        StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}) + scale);
            }
            Logger.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) -106, new byte[]{}),
                    StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -106) + scale);
            baseScale = scale;
            midScale = scale * 0.8f;
            maxScale = scale * 4f;


            // Center the image on the screen
            imageMatrix.postTranslate((dm.widthPixels - dwidth) / 2,
                    (dm.heightPixels - dheight) / 2);
            // scale around the centre of the screen
            imageMatrix.postScale(scale, scale, dm.widthPixels / 2, dm.heightPixels / 2);

            setImageMatrix(imageMatrix);
            firstLayout = false;
        }
    }

    // ScaleGestureDetector.OnScaleGestureListener methods
    @Override
    public boolean onScaleBegin(android.view.ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onScale(android.view.ScaleGestureDetector detector) {
        float scale = getCurrentScale();
        float scaleBy = detector.getScaleFactor();
        if (null == getDrawable()) {
            return true;
        }
        if ((scale < maxScale && scaleBy > 1.0f) || (scale > baseScale && scaleBy < 1.0f)) {
            if (scaleBy * scale < baseScale) {
                scaleBy = baseScale / scale;
            }
            if (scaleBy * scale > maxScale) {
                scaleBy = maxScale / scale;
            }
            imageMatrix.postScale(scaleBy, scaleBy, detector.getFocusX(),
                    detector.getFocusY());
            constrainTranslation();
            setImageMatrix(imageMatrix);
        }
        return true;
    }

    @Override
    public void onScaleEnd(android.view.ScaleGestureDetector detector) {
    }

    // OnTouchListener methods
    @Override
    public boolean onTouch(android.view.View view, android.view.MotionEvent ev) {
        // We process all events from the two detectors, but never allow
        // the touch system to do any more processing, so our event handler
        // returns true to indicate that it has handled the event.
        //
        // Handle double-touch
        if (gestureDetector.onTouchEvent(ev))
            return true;

        // Pass the events to the gesture detectors.
        scaleDetector.onTouchEvent(ev);

        // Compute the centroid
        int pointerCount = ev.getPointerCount();
        float x = 0, y = 0;
        for (int i = 0; i < pointerCount; i++) {
            x += ev.getX(i);
            y += ev.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;

        // If the set of pointers are changing; re-anchor the gesture
        if (pointerCount != lastPointerCount) {
            dragging = false;
            lastFocusX = x;
            lastFocusY = y;
        }
        lastPointerCount = pointerCount;

        switch (ev.getAction()) {
            case android.view.MotionEvent.ACTION_MOVE: {
                // Only perform modifications if the pan distance is sufficiently large
                float dx = x - lastFocusX;
                float dy = y - lastFocusY;
                if (!dragging) {
                    // dx and dy are cumulative
                    dragging = exceedsTouchSlop(dx, dy);
                }
                if (dragging && null != getDrawable()) {
                    android.graphics.RectF bounds = getImageBounds();

                    // Don't pan along an axis on which the image already
                    // fits inside the padded area
                    if (bounds.width() <= getWidth() - 2 * horizontalPadding)
                        dx = 0;
                    if (bounds.height() <= getHeight() - 2 * verticalPadding)
                        dy = 0;

                    imageMatrix.postTranslate(dx, dy);
                    constrainTranslation();
                    setImageMatrix(imageMatrix);
                }
                lastFocusX = x;
                lastFocusY = y;
            }
            return true;
            case android.view.MotionEvent.ACTION_UP:
            case android.view.MotionEvent.ACTION_CANCEL:
                lastPointerCount = 0;
                return true;
            default:
                break;
        }
        return true;
    }
}
