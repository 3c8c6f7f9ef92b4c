/*
 * Each run scales the ZoomImageView's matrix by one step around the pivot, corrects the
 * translation and applies the matrix. It reposts itself until the scale passes the target; a final
 * correction then lands exactly on the target and clears the view's isAnimating flag.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.graphics.Matrix;

/**
 * Runnable that zooms the view image to a target scale in discrete steps, up or down,
 * rescheduling itself until the target scale is reached.
 */
class ZoomRunnable implements Runnable {
    static final float ZOOM_OUT_FACTOR = 0.93F;
    final ZoomImageView view;
    static final float ZOOM_IN_FACTOR = 1.07F;
    private float pivotX;
    private float pivotY;
    private float targetScale;
    /**
     * Chosen once from the starting scale: 1.07 when below the target, otherwise 0.93. When the
     * scales are equal, it zooms out one step and the final correction brings it back.
     */
    private float stepFactor;

    public ZoomRunnable(ZoomImageView zoomImageView, float targetScale, float x, float y) {
        this.view = zoomImageView;
        this.targetScale = targetScale;
        this.pivotX = x;
        this.pivotY = y;
        if (zoomImageView.getCurrentScale() < this.targetScale) {
            this.stepFactor = ZOOM_IN_FACTOR;
        } else {
            this.stepFactor = ZOOM_OUT_FACTOR;
        }
    }

    @Override
    public void run() {
        ZoomImageView image = this.view;
        image.matrix.postScale(this.stepFactor, this.stepFactor, this.pivotX, this.pivotY);
        image.fixTranslation();
        image.setImageMatrix(image.matrix);
        float currentScale = image.getCurrentScale();
        if (stepFactor > 1.0f && currentScale < targetScale || stepFactor < 1.0f && targetScale < currentScale) {
            // 0x10 is 16 ms, about one frame at 60 Hz.
            image.postDelayed(this, 0x10);
        } else {
            // Removes the overshoot. Going from scale 1 to 1.5, six steps give about 1.5007, and a
            // factor of about 0.9995 brings the scale back to 1.5.
            float correctionFactor = targetScale / currentScale;
            image.matrix.postScale(correctionFactor, correctionFactor, pivotX, pivotY);
            image.fixTranslation();
            image.setImageMatrix(image.matrix);
            image.isAnimating = false;
        }
    }

}
