/*
 * Handles double taps on a ZoomImageView by scheduling a zoom toward one of two scale levels,
 * centred on the tap point. It reads the view's current scale and its static mediumScale, posts a
 * ZoomRunnable 16 ms later and sets the view's isAnimating flag, which makes further double taps
 * be ignored while it stays true.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final ZoomImageView view;
    DoubleTapListener(ZoomImageView view) {
        super();
        this.view = view;
    }
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Returning true while a zoom is running still consumes the tap, so the GestureDetector's
        // caller in ZoomImageView.onTouch stops processing the event.
        if (this.view.isAnimating)
            return true;

        float x = e.getX();
        float y = e.getY();

        //当前大小小于中度缩放大小计算中度放大
        if (this.view.getCurrentScale() < ZoomImageView.mediumScale) {
            //缩放ZoomImageView.mediumScale
            this.view.postDelayed(new ZoomRunnable(this.view, ZoomImageView.mediumScale, x, y), 16);
            // The flag is set right after posting; the runnable cannot run before this line
            // because it is delayed and runs on the same UI thread.
            this.view.isAnimating = true;
        } else {
            //当前放大比例大于中度缩放计算缩小为初始大小
            this.view.postDelayed(new ZoomRunnable(this.view, this.view.minScale, x, y), 16);
            this.view.isAnimating = true;
        }
        return true;
    }
}
