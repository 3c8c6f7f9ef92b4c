/*
 * Runnable that, when run, calls shutdownServices on the ConnectionState given to its constructor.
 */
package garbeMex.natHand.teEscapeMani;

class RefreshRunnable implements Runnable {
    final ConnectionState owner;

    RefreshRunnable(ConnectionState activity) {
        owner = activity;
    }
    @Override
    public void run() {
        owner.shutdownServices();
    }
}
