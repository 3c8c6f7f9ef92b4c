/*
 * Runnable wrapper that calls the native pairLoc method when run.
 */
package garbeMex.pixelEnFlush.prSyPoll;

class NativePairTask implements Runnable {
    @Override
    public void run() {
        dataStEx.pairLoc();
    }
}
