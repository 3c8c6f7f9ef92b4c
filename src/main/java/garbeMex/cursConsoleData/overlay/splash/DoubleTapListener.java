/*
 * Switches the owning ZoomImageView's zoom on a double tap, animating around the tap point. Below
 * midScale it zooms toward midScale, otherwise it returns to baseScale.
 */
package garbeMex.cursConsoleData.overlay.splash;

class DoubleTapListener extends android.view.GestureDetector.SimpleOnGestureListener {

    final garbeMex.cursConsoleData.overlay.splash.ZoomImageView owner;

    DoubleTapListener(ZoomImageView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onDoubleTap(android.view.MotionEvent e) {
        // While an animation runs, further double taps are consumed and ignored, so zoom runnables
        // never stack.
        if (owner.animating) {
            return true;
        }
        float x = e.getX();
        float y = e.getY();

        float scale = owner.getCurrentScale();
        // For example, with midScale 2.0, a scale of 1.0 zooms in to 2.0, while a scale of 2.5
        // zooms out to baseScale.
        if (scale < garbeMex.cursConsoleData.overlay.splash.ZoomImageView.midScale) {
            owner.postDelayed(new AnimatedZoomRunnable(owner, garbeMex.cursConsoleData.overlay.splash.ZoomImageView.midScale, x, y), 16);
            owner.animating = true;
        } else {
            owner.postDelayed(new AnimatedZoomRunnable(owner, owner.baseScale, x, y), 16);
            owner.animating = true;
        }
        return true;
    }
}
