/*
 * Carries index, start and end arrays to an enumeratorsArrow's listener through onArrowData when
 * run, so the callback can be handed around and run later as a Runnable.
 */
package renveRex.feaInitialize.softClie;

class ArrowDataTask implements Runnable {
    final int[] indices;
    final float[] starts;
    final float[] ends;
    final enumeratorsArrow arrow;

    ArrowDataTask(enumeratorsArrow arrow, int[] indices, float[] starts, float[] ends) {
        this.arrow = arrow;
        this.indices = indices;
        this.starts = starts;
        this.ends = ends;
    }

    @Override
    public void run() {
        arrow.listener.onArrowData(indices, starts, ends);
    }
}
