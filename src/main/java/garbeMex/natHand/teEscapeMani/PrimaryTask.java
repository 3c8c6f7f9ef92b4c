/*
 * Runnable that calls evenIt.resumeAll when run, keeping the ConnectionState it was built with.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.exportDebPattern.evenIt;

class PrimaryTask implements Runnable {
    final ConnectionState activity;

    PrimaryTask(ConnectionState act) {
        this.activity = act;
    }

    @Override
    public void run() {
        evenIt.resumeAll();
    }
}
