/*
 * Runnable that logs the given value and then stores it as the shared file path in ShareState, so
 * the assignment can be posted to run on another thread.
 */
package garbeMex.cursConsoleData.deviceInfo.sharing;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class SetFilePathTask implements Runnable {
    final String value;

    SetFilePathTask(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        Logger.logInfo(StringDecoder.decode((byte) 2,
                new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, (byte) 2,
                new byte[]{}) + value);
        ShareState.setFilePath(value);
    }
}
