/*
 * A dialog button listener whose click simply dismisses the dialog; it also holds the Notifier it
 * was built with.
 */
package garbeMex.natHand.r4eerpcw.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final Notifier notifier;

	CancelClickListener(Notifier notifier) {
		this.notifier = notifier;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
