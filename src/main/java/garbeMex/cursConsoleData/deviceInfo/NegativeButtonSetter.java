/*
 * Sets the negative button on the shared DialogHelper builder to the given label, with
 * DialogOkListener for clicks and DialogCancelListener for cancels. ensureDialog runs first so
 * that dialogBuilder exists before it is used.
 */
package garbeMex.cursConsoleData.deviceInfo;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class NegativeButtonSetter implements Runnable {
    final String label;

    NegativeButtonSetter(String str) {
        this.label = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        DialogHelper.ensureDialog();
        AdLogger.logInfo(DialogHelper.class.getName(), StringDecoder.decodeKeyFirst((byte) 23, new byte[]{}, new byte[]{}) + this.label);
        DialogHelper.dialogBuilder.setNegativeButton(this.label, new DialogOkListener(this));
        // The cancel listener is installed along with the button, so a cancel of the built dialog
        // also goes to a listener tied to this setter.
        DialogHelper.dialogBuilder.setOnCancelListener(new DialogCancelListener(this));
    }
}
