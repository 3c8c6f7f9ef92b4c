/*
 * Fills the dialog's input field once DialogHelper.ensureDialog has run.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.widget.EditText;

/** Puts text into the dialog's input field. */
class SetTextRunnable implements Runnable {
    final String text;

    SetTextRunnable(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        DialogHelper.ensureDialog();
        // With no input field the text is dropped; the field is cast to EditText.
        if (DialogHelper.inputView != null) {
            ((EditText) DialogHelper.inputView).setText(text);
        }
    }
}
