/*
 * Adds a single-line text input to the shared DialogHelper builder, but only once. It first calls
 * DialogHelper.ensureDialog so dialogBuilder exists. It then creates an EditText on
 * SplashOverlay's activity only while DialogHelper.inputView is still null.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.widget.EditText;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class EditTextInitializer implements Runnable {
    EditTextInitializer() {
    }

    @Override // java.lang.Runnable
    public void run() {
        DialogHelper.ensureDialog();
        // The null check makes repeated runs reuse the existing input view instead of creating and
        // attaching a second one.
        if (DialogHelper.inputView == null) {
            AdLogger.logInfo(DialogHelper.class.getName(), StringDecoder.decodeKeyFirst((byte) 22, new byte[]{}, new byte[]{}));
            DialogHelper.inputView = new EditText(SplashOverlay.getActivity());
            ((EditText) DialogHelper.inputView).setSingleLine(true);
            DialogHelper.dialogBuilder.setView(DialogHelper.inputView);
        }
    }
}
