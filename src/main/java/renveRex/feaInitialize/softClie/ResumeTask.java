/*
 * Runnable that forwards a resume to the renderer of its enumeratorsArrow owner when run.
 */
package renveRex.feaInitialize.softClie;

class ResumeTask implements Runnable {
    final enumeratorsArrow owner;

    ResumeTask(enumeratorsArrow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.renderer.handleResume();
    }
}
