/*
 * Shows short and long toasts and a non-cancelable exit confirmation dialog. The toast methods
 * without a context use the top activity from AppActivityStack and swallow any exception. As a
 * result, a toast requested with no usable activity is dropped without notice. The dialog's
 * positive button hands off to ExitDialogListener, which calls exitApp with the chosen restart
 * flag. The negative button uses CancelClickListener.
 */
package garbeMex.natHand.r4eerpcw.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import crypto.StringDecoder;

public class Notifier {

	//--------------------------------------------------------------------------------
	// Singleton

	public static Notifier getInstance() {
		return NotifierHolder.INSTANCE;
	}
	
	//*********************************************************************************

	public static void showShortToast(Context c, String txt) {
		Toast.makeText(c, txt, Toast.LENGTH_SHORT).show();
	}
	
	//*********************************************************************************

	public static void showLongToast(Context c, String txt) {
		Toast.makeText(c, txt, Toast.LENGTH_LONG).show();
	}

	//*********************************************************************************

	public static void showShortToast(String txt) {
		try {
			// An exception from building or showing the toast, including one caused by having no
			// top activity, is caught below and the toast is skipped.
			Context c = AppActivityStack.getInstance().getTopActivity();
			showShortToast(c, txt);
		}
		catch (Exception ex) {
			//do nothing
		}
	}

	//*********************************************************************************

	public static void showLongToast(String txt) {
		try {
			Context c = AppActivityStack.getInstance().getTopActivity();
			showLongToast(c, txt);
		}
		catch (Exception ex) {
			//do nothing
		}
	}
	
	//*********************************************************************************

	Notifier() {
		//do nothing
	}

	//*********************************************************************************
	
	public void showExitDialog(Context context, final boolean restart) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		// Icon and title come from the app's own application info, so the dialog carries the app's
		// label and icon.
		alertDialog.setIcon(context.getApplicationInfo().icon);
		alertDialog.setTitle(context.getApplicationInfo().labelRes);
		alertDialog.setMessage(StringDecoder.decodeText(new byte[]{}, (byte) 23, new byte[]{}));
		// Back presses and outside taps cannot dismiss the dialog, so the user must pick one of
		// the two buttons.
		alertDialog.setCancelable(false);
		alertDialog.setNegativeButton(StringDecoder.decodeString((byte) 23, new byte[]{}, new byte[]{}), new CancelClickListener(this));
		alertDialog.setPositiveButton(StringDecoder.decodeText(new byte[]{}, (byte) 23, new byte[]{}),
				new ExitDialogListener(this, context, restart));
		alertDialog.create();
		alertDialog.show();
	}

}
