/*
 * Deferred form of the start step in ConnectionState.onStart: queued when the scheduler is not
 * ready, it starts evenIt and then progPaleSear.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.exportDebPattern.evenIt;

class StartTask implements Runnable {

    final ConnectionState activity;

    StartTask(ConnectionState connectionState) {
        activity = connectionState;
    }

    @Override
    public void run() {
        evenIt.start();
        progPaleSear.start();
    }
}
