/*
 * Makes sure DialogHelper's shared builder has one single-line EditText as its view. The field is
 * created only on the first run, when none exists.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.widget.EditText;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class InputFieldSetup implements Runnable {
    @Override
    public void run() {
        // prepareDialog runs first so that dialogBuilder exists before setView is called on it.
        DialogHelper.prepareDialog();

        // The null check means later runs reuse the existing input view and never attach a second
        // one.
        if (DialogHelper.inputView == null) {
            Logger.logInfo(DialogHelper.class.getName(), StringDecoder.de(new byte[]{}, (byte) 0x13, new byte[]{}));
            DialogHelper.inputView = new EditText(AppState.getActivity());
            ((EditText) DialogHelper.inputView).setSingleLine(true);
            DialogHelper.dialogBuilder.setView(DialogHelper.inputView);
        }
    }
}
