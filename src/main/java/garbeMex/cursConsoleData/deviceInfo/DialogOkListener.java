package garbeMex.cursConsoleData.deviceInfo;

import android.content.DialogInterface;

/** The dialog's negative button: reports 2, as a cancel does. */
class DialogOkListener implements DialogInterface.OnClickListener {
    final NegativeButtonSetter owner;

    DialogOkListener(NegativeButtonSetter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.reportChoice(DialogHelper.pendingCode, 2);
    }
}
