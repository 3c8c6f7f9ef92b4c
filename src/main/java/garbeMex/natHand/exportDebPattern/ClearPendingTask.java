/*
 * Clears the pending flag on literalCoTarg, then calls its seExceptionMessage hook.
 */
package garbeMex.natHand.exportDebPattern;

class ClearPendingTask implements Runnable {
    @Override
    public void run() {
        literalCoTarg.pending = false;
        literalCoTarg.seExceptionMessage();
    }
}
