/*
 * Positive-button listener that reports the pending code with choice 0 and ignores the button
 * index Android passes in.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final ShowConfirmTask owner;

    DialogClickListener(ShowConfirmTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.reportChoice(DialogHelper.pendingCode, 0);
    }
}
