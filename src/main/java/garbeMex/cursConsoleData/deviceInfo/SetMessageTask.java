/*
 * Logs the given text and sets it as the message on DialogHelper's shared builder. Each run
 * replaces any message set earlier.
 */
package garbeMex.cursConsoleData.deviceInfo;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class SetMessageTask implements Runnable {
    final String message;

    SetMessageTask(String m) {
        message = m;
    }

    @Override
    public void run() {
        // prepareDialog must run before dialogBuilder is used.
        DialogHelper.prepareDialog();
        Logger.logInfo(DialogHelper.class.getName(), StringDecoder.decodeWithRandom((byte) 0x12, new byte[]{}, new byte[]{}) + message);
        DialogHelper.dialogBuilder.setMessage(message);
    }

}
