/*
 * Runnable that forwards a pause to the renderer of its enumeratorsArrow owner when run.
 */
package renveRex.feaInitialize.softClie;

class PauseTask implements Runnable {
    final enumeratorsArrow owner;

    PauseTask(enumeratorsArrow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.renderer.handlePause();
    }
}
