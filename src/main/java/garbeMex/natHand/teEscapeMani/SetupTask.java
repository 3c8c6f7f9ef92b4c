/*
 * Runnable that prepares a ConnectionState in a fixed order: it calls refAtomic, has evenIt build
 * the overlay layout, then has deferOver initialize layers and notify the activity, sending a
 * SessionTracker event after each of those last two calls. The first two steps each have their own
 * try block, so a failure is logged and reported through serverPair.deCustomClone and the sequence
 * continues. The last four calls are not guarded, so an exception from any of them leaves run.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.cursConsoleData.ads.bracketOperand.SessionTracker;
import garbeMex.natHand.exportDebPattern.deferOver;
import garbeMex.natHand.exportDebPattern.evenIt;
import garbeMex.natHand.crypto.FileLogger;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import crypto.StringDecoder;

class SetupTask implements Runnable {
    final ConnectionState activity;

    SetupTask(ConnectionState act) {
        this.activity = act;
    }

    @Override
    public void run() {
        try {
            this.activity.refAtomic();
        } catch (Throwable e) {
            FileLogger.logError(StringDecoder.decode(new byte[0], (byte) -87, new byte[0]), StringDecoder.decode((byte) -87, new byte[0], new byte[0]) + e.getMessage());
            serverPair.deCustomClone(StringDecoder.decode(new byte[0], new byte[0], (byte) -87), StringDecoder.decode((byte) -87, new byte[0], new byte[0]) + e.getMessage());
        }
        // Reached even when refAtomic threw, because the first catch does not rethrow.
        try {
            FileLogger.logWarning(StringDecoder.decode(new byte[0], (byte) -87, new byte[0]), StringDecoder.decode(new byte[0], new byte[0], (byte) -87));
            evenIt.createOverlayLayout(this.activity);
        } catch (Throwable e2) {
            FileLogger.logError(StringDecoder.decode(new byte[0], (byte) -87, new byte[0]), StringDecoder.decode(new byte[0], (byte) -87, new byte[0]) + e2.getMessage());
            serverPair.deCustomClone(StringDecoder.decode(new byte[0], new byte[0], (byte) -87), StringDecoder.decode(new byte[0], (byte) -87, new byte[0]) + e2.getMessage());
        }
        FileLogger.logWarning(StringDecoder.decode(new byte[0], (byte) -87, new byte[0]), StringDecoder.decode((byte) -87, new byte[0], new byte[0]));
        // Runs after the overlay step whether or not that step succeeded.
        deferOver.initLayers(this.activity);
        // Events use the application context rather than the activity.
        SessionTracker.getInstance().sendEventWithContext(this.activity.getApplicationContext(), StringDecoder.decode((byte) -87, new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0], (byte) -87));
        deferOver.notifyActivity(this.activity);
        SessionTracker.getInstance().sendEventWithContext(this.activity.getApplicationContext(), StringDecoder.decode((byte) -87, new byte[0], new byte[0]), StringDecoder.decode(new byte[0], (byte) -87, new byte[0]));
    }
}
