/*
 * Positive-button handler for the exit dialog: it dismisses the dialog, then exits the app through
 * ActivityStack using the context the dialog was built with.
 */
package garbeMex.natHand.activity;

import android.content.Context;
import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final MessageHelper helper;
	final Context context;
	ExitClickListener(MessageHelper helper, Context context) {
		this.helper = helper;
		this.context = context;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ActivityStack.getInstance().exitApp(context);
	} 
}
