package garbeMex.cursConsoleData.deviceInfo;

import android.content.DialogInterface;

/** The confirm dialog's positive button: closes it and tells the registered DialogCallback. */
class DialogDismissListener implements DialogInterface.OnClickListener {
    final AlertDialogShower owner;

    DialogDismissListener(AlertDialogShower owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (pareOp.callback != null) {
            pareOp.callback.onDeclined();
        }
    }
}
