/*
 * UI-thread task that makes sure a dialog builder exists, logs the label, and installs it as the
 * positive button. A click on that button reports choice 0 for the pending code.
 */
package garbeMex.cursConsoleData.deviceInfo;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class ShowConfirmTask implements Runnable {
    final String message;

    ShowConfirmTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        // This runs first so that, when dialogReady is set, a new builder exists before the button
        // is attached.
        DialogHelper.ensureDialog();
        AdLogger.logInfo(DialogHelper.class.getName(),
                StringDecoder.decodeLeadingKey((byte) 23, new byte[]{}, new byte[]{}) + message);
        DialogHelper.dialogBuilder.setPositiveButton(message, new DialogClickListener(ShowConfirmTask.this));
    }
}
