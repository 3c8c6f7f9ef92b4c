/*
 * Runnable that stores the given value as the share subject in ShareState and then logs it; unlike
 * the sibling setter tasks, the store happens before the log call.
 */
package garbeMex.cursConsoleData.deviceInfo.sharing;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class SetSubjectTask implements Runnable {
    final String value;

    SetSubjectTask(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        ShareState.setSubject(value);
        Logger.logInfo(StringDecoder.decode((byte) 2,
                new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 2) + value);
    }
}
