/*
 * A FrameLayout that, while intercepting is enabled, takes every touch that does not land strictly
 * inside a chosen target view, so only touches over that view reach the children. Each intercept
 * check records the touch position, which the getters expose. The target's bounds are worked out
 * in this layout's coordinates from both views' window locations.
 */
package garbeMex.natHand.exportDebPattern.s9uhq;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

public class TouchInterceptLayout extends FrameLayout {
    private static final String logTag = StringDecoder.decode(new byte[]{}, (byte) -67, new byte[]{});

    private View targetView;
    private boolean interceptEnabled;
    private float touchX;

    public float getTouchY() {
        return touchY;
    }

    public float getTouchX2() {
        return touchX;
    }

    /**
     * Returns interceptEnabled as last set by setInterceptEnabled, not a coordinate.
     */
    public boolean getTouchX() {
        return interceptEnabled;
    }

    public View getTargetView() {
        return targetView;
    }

    private float touchY;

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

    public void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recorded before the enabled check, so the getters reflect the latest event even when
        // intercepting is off.
        touchX = ev.getX();
        touchY = ev.getY();
        if(interceptEnabled){
            AdLogger.logWarning(logTag, StringDecoder.cacheKey(new byte[]{}, new byte[]{}, (byte) -67));
            // With no target, or a target that is not VISIBLE, every touch is taken and none
            // reaches the children.
            if(targetView == null || targetView.getVisibility() != View.VISIBLE){
                return true;
            }
            AdLogger.logWarning(logTag, StringDecoder.cacheKey(new byte[]{}, new byte[]{}, (byte) -67) + ev.getX());
            AdLogger.logWarning(logTag, StringDecoder.cacheKey(new byte[]{}, new byte[]{}, (byte) -67) + ev.getY());
            int[] location = new int[2];
            int[] ownLocation = new int[2];
            targetView.getLocationInWindow(location);
            getLocationInWindow(ownLocation);
            // the event's coordinates are local to this layout
            int x = location[0] - ownLocation[0];
            int y = location[1] - ownLocation[1];

            AdLogger.logWarning(logTag, StringDecoder.currentActivity((byte) -67, new byte[]{}, new byte[]{}) + x);
            AdLogger.logWarning(logTag, StringDecoder.cacheKey(new byte[]{}, new byte[]{}, (byte) -67) + y);
            AdLogger.logWarning(logTag, StringDecoder.currentActivity((byte) -67, new byte[]{}, new byte[]{}) + targetView.getWidth());
            AdLogger.logWarning(logTag, StringDecoder.currentActivity((byte) -67, new byte[]{}, new byte[]{}) + targetView.getHeight());
            // The bounds are exclusive: with that offset and an 80 by 40 target, a touch at
            // (150,220) goes on to the frame's default handling, while one at x=100, on the left
            // edge, is taken.
            if((x < ev.getX() && ev.getX() < (x + targetView.getWidth())) && (y < ev.getY() && ev.getY() < (y + targetView.getHeight()))){
                AdLogger.logWarning(logTag, StringDecoder.decode(new byte[]{}, (byte) -67, new byte[]{}));
                return super.onInterceptTouchEvent(ev);
            }else{
                return true;
            }
        }else{
            return super.onInterceptTouchEvent(ev);
        }
    }
}
