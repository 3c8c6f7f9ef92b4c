/*
 * Runnable that sends a startup event, then chooses the flag for serverPair.updateState from
 * whether the log directory exists and whether the install is recent. A missing directory gives
 * true; an existing one gives the result of pareOp.isRecentInstall. Everything sits in one try
 * block, so any Throwable, including one from the event call, skips the remaining steps and is
 * logged and reported through serverPair.deCustomClone.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.cursConsoleData.ads.bracketOperand.SessionTracker;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.crypto.FileLogger;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import crypto.StringDecoder;

import java.io.File;

class StartupCheckTask implements Runnable {
    final ConnectionState activity;

    StartupCheckTask(ConnectionState act) {
        this.activity = act;
    }

    @Override
    public void run() {
        try {
            SessionTracker.getInstance().sendEventWithContext(this.activity.getApplicationContext(), StringDecoder.decode(new byte[0], (byte) -87, new byte[0]), StringDecoder.decode((byte) -87, new byte[0], new byte[0]));
            // The path comes from FileLogger for this activity; the code only checks that it
            // exists and creates nothing.
            File logDir = new File(FileLogger.getLogDirectory(this.activity));
            if (logDir.exists()) {
                FileLogger.logWarning(StringDecoder.decode(new byte[0], (byte) -87, new byte[0]), StringDecoder.decode(new byte[0], (byte) -87, new byte[0]));
                // Example: the directory exists and isRecentInstall returns false, so updateState
                // receives false. This is the only path that passes false.
                if (pareOp.isRecentInstall()) {
                    serverPair.updateState(this.activity, true);
                    FileLogger.logWarning(StringDecoder.decode(new byte[0], (byte) -87, new byte[0]), StringDecoder.decode(new byte[0], (byte) -87, new byte[0]));
                } else {
                    serverPair.updateState(this.activity, false);
                    FileLogger.logWarning(StringDecoder.decode(new byte[0], (byte) -87, new byte[0]), StringDecoder.decode((byte) -87, new byte[0], new byte[0]));
                }
            } else {
                // Without the directory, the recency check is not consulted.
                FileLogger.logWarning(StringDecoder.decode(new byte[0], (byte) -87, new byte[0]), StringDecoder.decode((byte) -87, new byte[0], new byte[0]));
                serverPair.updateState(this.activity, true);
                FileLogger.logWarning(StringDecoder.decode(new byte[0], (byte) -87, new byte[0]), StringDecoder.decode(new byte[0], (byte) -87, new byte[0]));
            }
        } catch (Throwable e) {
            FileLogger.logError(StringDecoder.decode(new byte[0], (byte) -87, new byte[0]), StringDecoder.decode(new byte[0], (byte) -87, new byte[0]) + e.getMessage());
            serverPair.deCustomClone(StringDecoder.decode(new byte[0], new byte[0], (byte) -87), StringDecoder.decode((byte) -87, new byte[0], new byte[0]) + e.getMessage());
        }
    }
}
