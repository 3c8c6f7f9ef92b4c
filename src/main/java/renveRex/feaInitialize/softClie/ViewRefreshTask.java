/*
 * Makes the layout redo its layout pass and then redraw, once the posted task runs.
 */
package renveRex.feaInitialize.softClie;

class ViewRefreshTask implements Runnable {
    final ContainerLayout view;

    ViewRefreshTask(ContainerLayout layout) {
        this.view = layout;
    }

    @Override
    public void run() {
        view.requestLayout();
        view.invalidate();
    }
}
