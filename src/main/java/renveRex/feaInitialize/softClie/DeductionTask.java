/*
 * Defers bitSeGl.deductionFlaDe on a held byte array until the Runnable is run.
 */
package renveRex.feaInitialize.softClie;

class DeductionTask implements Runnable {
    final byte[] data;

    DeductionTask(byte[] data) {
        this.data = data;
    }

    @Override
    public void run() {
        bitSeGl.deductionFlaDe(data);
    }
}
