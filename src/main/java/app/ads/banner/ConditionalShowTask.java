/*
 * Checks the manager's closeRequested flag when run. If it is set, the task passes the manager's
 * endpoint to isStateActive and calls onCloseRequested. Otherwise it only logs the endpoint and
 * the flag.
 */
package app.ads.banner;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

class ConditionalShowTask implements Runnable {

    final AdManager manager;

    ConditionalShowTask( AdManager manager ) {
        this.manager = manager;
    }

    @Override
    public void run() {

        if ( manager.closeRequested ) {
            manager.isStateActive(manager.buildEndpoint());
            manager.onCloseRequested();
            // Returning here keeps the log line for the not-requested case only.
            return;
        }

        FileLogger.logWarning(StringDecoder.decode((byte) -127, new byte[]{}, new byte[]{}), manager.buildEndpoint() + StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) -127) + manager.closeRequested);

    }

}
