/*
 * Handles clicks on the alert's negative button: it dismisses the dialog and then, if
 * pareOp.callback is set, reports onCancelled.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final AlertDialogShower owner;

    CancelClickListener(AlertDialogShower alertDialogShower) {
        this.owner = alertDialogShower;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dismiss comes first, so the callback runs after the dialog has been asked to close.
        dialogInterface.dismiss();
        if (pareOp.callback != null) {
            pareOp.callback.onCancelled();
        }
    }
}
