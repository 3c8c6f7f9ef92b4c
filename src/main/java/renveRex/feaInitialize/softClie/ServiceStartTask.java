/*
 * Flushes the holder that InputPanel keeps in a static field, each time the task runs.
 */
package renveRex.feaInitialize.softClie;

class ServiceStartTask implements Runnable {
    ServiceStartTask() {
    }

    @Override
    public void run() {
        InputPanel.holder.flush();
    }
}
