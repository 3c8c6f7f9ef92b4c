/*
 * Captures an index and an x/y offset when constructed and, when run, passes them to
 * overlay.listener.onOffsetChanged, so the callback can run later on whichever thread executes it.
 */
package renveRex.feaInitialize.softClie;

class PendingOverlayUpdate implements Runnable {
    PendingOverlayUpdate(enumeratorsArrow source, int i, float f, float f1) {
        overlay = source;
                index = i;
                offsetX = f;
                offsetY = f1;
    }

    @Override
    public void run() {
        overlay.listener.onOffsetChanged(index, offsetX, offsetY);
    }

    final enumeratorsArrow overlay;
    final int index;
    final float offsetX;
    final float offsetY;
}
