/*
 * Shows a modal two-button dialog: its confirm button closes the app through the shared activity
 * stack, and its other button only dismisses it. A single shared instance is handed out by
 * getInstance.
 */
package garbeMex.natHand.teEscapeMani;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import garbeMex.cursConsoleData.deviceInfo.flags.AdFlags;
import garbeMex.natHand.r4eerpcw.ui.AppActivityStack;

import crypto.StringDecoder;

public class DialogHelper {

    /**
     * Returns the instance kept in the nested holder class, so every caller shares one helper.
     */
    public static DialogHelper getInstance() {
        return DialogHolder.instance;
    }

    public void showLoginPrompt(final Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(StringDecoder.decodeWithRandom((byte) 110, new byte[]{}, new byte[]{}));

        alertDialogBuilder.setPositiveButton(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 110),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The exit goes through the shared activity stack, and the second argument
                        // is a stored boolean setting read when the button is clicked, not when
                        // the dialog was built.
                        AppActivityStack.getInstance().exitApp(context, AdFlags.getBooleanSetting54());
                    }
                });

        alertDialogBuilder.setNegativeButton(StringDecoder.decodeWithByte(new byte[]{}, (byte) 110, new byte[]{}),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        Dialog alertDialog = alertDialogBuilder.create();
        // Without this, the back key or a tap outside could close the dialog with no choice made;
        // with it, only the two buttons can end it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

}
