/*
 * Cancel listener that reports the pending dialog code to DialogHelper with choice value 2
 * whenever the dialog is cancelled.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final NegativeButtonSetter owner;

    DialogCancelListener(NegativeButtonSetter owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogHelper.reportChoice(DialogHelper.pendingCode, 2);
    }
}
