/*
 * Frame layout that, while interception is enabled, takes over touch gestures unless they fall
 * strictly inside a visible target view; those gestures go to its children as usual. Every call to
 * onInterceptTouchEvent records the event position for getTouchX and getTouchY. The target's
 * bounds are put into this layout's coordinates by subtracting the two views' window positions.
 * With interception disabled, it behaves as a plain FrameLayout.
 */
package garbeMex.natHand.exportDebPattern.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

public class TouchInterceptLayout extends FrameLayout {
    private final static String TAG = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 79);
    /**
     * When this is null or not VISIBLE, an enabled layout intercepts everywhere.
     */
    private View targetView;
    /**
     * The position is in this layout's coordinates and is not updated for events the framework
     * sends straight to onTouchEvent after an intercept.
     */
    private float touchX, touchY;
    private boolean interceptEnabled = false;

    public TouchInterceptLayout(@NonNull Context context) {
        super(context);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isInterceptEnabled() {
        return interceptEnabled;
    }

    public void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public View getTargetView() {
        return this.targetView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The position is recorded before the enabled check, so it is kept in both modes.
        this.touchX = event.getX();
        this.touchY = event.getY();

        if (interceptEnabled) {
            Logger.logVerbose(TAG, StringDecoder.decodeKeyFirst((byte) 79, new byte[]{}, new byte[]{}));
            if (targetView != null) {
                if (targetView.getVisibility() == View.VISIBLE) {
                    Logger.logVerbose(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 79) + event.getX());
                    Logger.logVerbose(TAG, StringDecoder.decodeKeyFirst((byte) 79, new byte[]{}, new byte[]{}) + event.getY());

                    // Get the target view's coordinates relative to this layout, as the event's are.
                    int[] location = new int[2];
                    int[] ownLocation = new int[2];
                    targetView.getLocationInWindow(location);
                    getLocationInWindow(ownLocation);
                    // For example, a target at window (100,300) in a layout at (0,200) gives left
                    // 100 and top 100. A 50x40 target then accepts x in (100,150) and y in
                    // (100,140).
                    int absoluteLeft = location[0] - ownLocation[0];
                    int absoluteTop = location[1] - ownLocation[1];
                    Logger.logVerbose(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 79, new byte[]{}) + absoluteLeft);
                    Logger.logVerbose(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 79, new byte[]{}) + absoluteTop);
                    Logger.logVerbose(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 79) + targetView.getWidth());
                    Logger.logVerbose(TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 79) + targetView.getHeight());

                    // The comparisons are strict, so a touch exactly on the target's edge is
                    // intercepted.
                    if (absoluteLeft < event.getX() && event.getX() < (absoluteLeft + targetView.getWidth())) {
                        if (absoluteTop < event.getY() && event.getY() < (absoluteTop + targetView.getHeight())) {
                            Logger.logVerbose(TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 79, new byte[]{}));
                            // Inside the target, the FrameLayout default decides, so the child can
                            // receive the gesture.
                            return super.onInterceptTouchEvent(event);
                        }
                    }
                }
            }
            // Returning true sends the rest of this gesture to this layout's onTouchEvent and
            // cancels it for the children. onInterceptTouchEvent is then not called again until
            // the next gesture.
            return true; // Intercept touch.
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }
}
