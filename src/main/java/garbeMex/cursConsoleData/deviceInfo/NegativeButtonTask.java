/*
 * Adds a negative button with the given label to DialogHelper's shared builder. It also sets a
 * cancel listener, and both listeners receive this task.
 */
package garbeMex.cursConsoleData.deviceInfo;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class NegativeButtonTask implements Runnable {
    final String label;

    NegativeButtonTask(String l) {
        label = l;
    }

    @Override
    public void run() {
        // prepareDialog must run before dialogBuilder is used.
        DialogHelper.prepareDialog();
        Logger.logInfo(DialogHelper.class.getName(), StringDecoder.de(new byte[]{}, (byte) 0x13, new byte[]{}) + label);
        DialogHelper.dialogBuilder.setNegativeButton(label, new NegativeButtonListener(this));
        // Cancelling the dialog without pressing the button also reaches a listener tied to this
        // task.
        DialogHelper.dialogBuilder.setOnCancelListener(new DialogCancelListener(this));
    }

}
