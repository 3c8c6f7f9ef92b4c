/*
 * Shows toasts and an exit confirmation dialog; the toast variants without a context use the top
 * activity from ActivityStack, and the dialog's positive button ends the app through
 * ExitClickListener.
 */
package garbeMex.natHand.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import crypto.StringDecoder;

public class MessageHelper {
	public static MessageHelper getInstance() {
		return MessageHelperHolder.instance;
	}

	public static void showShortToast(final String msg) {
		// Any Exception is swallowed; with an empty stack the top activity is null, and that null
		// is passed on as the context.
		try {
			final Activity topActivity = ActivityStack.getInstance().getTopActivity();
			MessageHelper.showShortToast(topActivity, msg);
		} catch (Exception ignore) { }
	}

	public static void showLongToast(final String msg) {
		try {
			final Activity topActivity = ActivityStack.getInstance().getTopActivity();
			MessageHelper.showLongToast(topActivity, msg);
		} catch (Exception ignore) { }
	}

	public static void showShortToast(final Context context, final String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(final Context context, final String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	public void showExitDialog(final Context context) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(context.getApplicationInfo().icon);
		builder.setTitle(context.getApplicationInfo().labelRes);
		builder.setMessage(StringDecoder.encodedText02(new byte[]{}, (byte) -113, new byte[]{}));
		// Not cancelable, so back or an outside touch cannot close it; the user must pick one of
		// the two buttons.
		builder.setCancelable(false);
		builder.setNegativeButton(StringDecoder.adListener((byte) -113, new byte[]{}, new byte[]{}), new DismissClickListener(this));
		builder.setPositiveButton(StringDecoder.encodedText02(new byte[]{}, (byte) -113, new byte[]{}), new ExitClickListener(this, context));
		builder.create();
		builder.show();

	}

	/**
	 * Package-private; callers outside the package use getInstance.
	 */
	MessageHelper() {
		super();
	}
}
