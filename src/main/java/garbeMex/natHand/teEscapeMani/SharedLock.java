/*
 * Builds and shows an alert dialog on the given context. Its positive button calls ActivityStack
 * to exit the app, and its negative button only dismisses the dialog. The shared instance comes
 * from ConstantsHolder.instance.
 */
package garbeMex.natHand.teEscapeMani;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import garbeMex.natHand.activity.ActivityStack;

import crypto.StringDecoder;

/**
 * Singleton that shows a non-cancelable dialog whose positive button exits the app.
 */
public class SharedLock {

    /**
     * This returns the instance held by ConstantsHolder; no instance is created here.
     */
    public static SharedLock getInstance(){ return ConstantsHolder.instance; }

    public void showConfirmDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(StringDecoder.decodeKeyFirst((byte) 23, new byte[]{}, new byte[]{}));
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // The listener captures the context passed to showConfirmDialog, and that context
                // is what exitApp receives.
                ActivityStack.getInstance().exitApp(context);
            }
        };
        builder.setPositiveButton(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 23, new byte[]{}), onClickListener);

        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        };
        builder.setNegativeButton(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 23, new byte[]{}), cancelListener);

        Dialog dialog = builder.create();
        // With cancelling turned off, the user can leave the dialog only through one of its two
        // buttons.
        dialog.setCancelable(false);        // 禁止：阻止点击屏幕和物理按键取消对话框
        dialog.show();
    }
}
