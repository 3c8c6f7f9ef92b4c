/*
 * Runnable that logs the given value and then stores it as the share title in ShareState, where
 * ShareIntentTask adds it as an intent extra once it is non-empty.
 */
package garbeMex.cursConsoleData.deviceInfo.sharing;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class SetTitleTask implements Runnable {
    final String value;

    SetTitleTask(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        Logger.logInfo(StringDecoder.decode((byte) 2,
                new byte[]{},
                new byte[]{}),
                StringDecoder.decode((byte) 2,
                new byte[]{},
                new byte[]{}) + value);
        ShareState.setTitle(value);
    }
}
