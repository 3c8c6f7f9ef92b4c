/*
 * Defers imFor.operationIn with a stored key and value until the Runnable is run.
 */
package renveRex.feaInitialize.softClie;

class OperationTask implements Runnable {
    final String key;
    final int value;

    OperationTask(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        imFor.operationIn(key, value);
    }
}
