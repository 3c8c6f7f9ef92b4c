/*
 * Implements PairCallback by passing each message and type pair unchanged to
 * serverPair.deCustomClone.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import renveRex.feaInitialize.softClie.PairCallback;

public class ErrorReporter implements PairCallback {
    @Override
    public void notifyPair(String message, String type) {
        serverPair.deCustomClone(message, type);
    }
}
