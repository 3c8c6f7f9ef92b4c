/*
 * Defers apDe.handleIndex with a stored index until the Runnable is run.
 */
package renveRex.feaInitialize.softClie;

class IndexTask implements Runnable {
    final int index;

    IndexTask(int index) {
        this.index = index;
    }

    @Override
    public void run() {
        apDe.handleIndex(index);
    }
}
