/*
 * Runnable whose run does nothing, for places that require a task.
 */
package garbeMex.natHand.exportDebPattern;

class EmptyTask implements Runnable {

    @Override
    public void run() {
    }
}
