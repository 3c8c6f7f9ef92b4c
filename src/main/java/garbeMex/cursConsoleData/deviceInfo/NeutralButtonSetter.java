/*
 * Calls ensureDialog, logs the label and then sets it as the neutral button on the shared
 * DialogHelper builder, with NeutralClickListener handling clicks.
 */
package garbeMex.cursConsoleData.deviceInfo;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class NeutralButtonSetter implements Runnable {
    final String label;

    NeutralButtonSetter(String str) {
        this.label = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        DialogHelper.ensureDialog();
        AdLogger.logInfo(DialogHelper.class.getName(), StringDecoder.decode(new byte[]{}, (byte) 22, new byte[]{}) + this.label);
        DialogHelper.dialogBuilder.setNeutralButton(this.label, new NeutralClickListener(this));
    }
}
