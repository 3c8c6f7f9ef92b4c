/*
 * Defers a call to imFor.groBackwardIn with a stored key and value until the Runnable is run.
 */
package renveRex.feaInitialize.softClie;

class BackwardTask implements Runnable {
    final String key;
    final int value;

    BackwardTask(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        imFor.groBackwardIn(key, value);
    }
}
