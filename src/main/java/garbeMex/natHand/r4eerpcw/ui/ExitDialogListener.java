/*
 * Handles the exit dialog's confirm button: it dismisses the dialog, then asks the shared
 * AppActivityStack to exit, or to finish all activities when restart is true.
 */
package garbeMex.natHand.r4eerpcw.ui;

import android.content.Context;
import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

	final Notifier notifier;
	final Context context;
	final boolean restart;

	ExitDialogListener(Notifier notifier, Context context, boolean restart) {
		this.notifier = notifier;
		this.context = context;
		this.restart = restart;
	}

	@Override
	public void onClick(DialogInterface dialog, int argument2) {
		dialog.dismiss();
		AppActivityStack.getInstance().exitApp(context, restart);
	}

}
