/*
 * Runnable that calls evenIt.suspendAll when run, keeping the ConnectionState it was built with.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.exportDebPattern.evenIt;

class SecondaryTask implements Runnable {
    final ConnectionState activity;

    SecondaryTask(ConnectionState act) {
        this.activity = act;
    }

    @Override
    public void run() {
        evenIt.suspendAll();
    }
}
