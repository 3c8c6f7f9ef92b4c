/*
 * Runnable that stores a touch's index and x, y coordinates when built and passes them to the
 * owner's renderer.handleTouch when run.
 */
package renveRex.feaInitialize.softClie;

class TouchTask implements Runnable {
    final enumeratorsArrow owner;
    final int index;
    final float x;
    final float y;

    TouchTask(enumeratorsArrow owner, int index, float x, float y) {
        this.owner = owner;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        owner.renderer.handleTouch(index, x, y);
    }
}
