/*
 * Adds a neutral button with the given label to DialogHelper's shared builder, and its listener
 * receives this task.
 */
package garbeMex.cursConsoleData.deviceInfo;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class NeutralButtonTask implements Runnable {
    final String label;

    NeutralButtonTask(String l) {
        label = l;
    }

    @Override
    public void run() {
        // prepareDialog must run before dialogBuilder is used.
        DialogHelper.prepareDialog();
        Logger.logInfo(DialogHelper.class.getName(), StringDecoder.dec(new byte[]{},new byte[]{},(byte)0x13) + label);
        DialogHelper.dialogBuilder.setNeutralButton(label, new NeutralButtonListener(this));
    }

}
