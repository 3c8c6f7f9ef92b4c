/*
 * On a neutral-button click, reports DialogHelper.pendingCode with choice value 1 through
 * DialogHelper.reportChoice.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.content.DialogInterface;

class NeutralClickListener implements DialogInterface.OnClickListener {
    final NeutralButtonSetter owner;

    NeutralClickListener(NeutralButtonSetter neutralButtonSetter) {
        this.owner = neutralButtonSetter;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // pendingCode is read at click time, not when the listener is built, so it reports
        // whatever code is current at that moment.
        DialogHelper.reportChoice(DialogHelper.pendingCode, 1);
    }
}
