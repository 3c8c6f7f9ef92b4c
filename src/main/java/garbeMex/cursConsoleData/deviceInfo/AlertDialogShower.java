/*
 * Builds and shows a non-cancelable alert dialog on the activity from SplashOverlay.getActivity(),
 * using the app's own icon and label. The message and button texts come from pareOp.btvyugi
 * applied to decoded strings. The negative button goes to CancelClickListener and the positive
 * button to DialogDismissListener. After showing the dialog, it resizes the window to a fraction
 * of the screen width and then notifies pareOp.callback through binaryCommand. If the activity is
 * already finishing, it shows nothing, skips the callback and only logs.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class AlertDialogShower implements Runnable {
    AlertDialogShower() {
    }

    @Override // java.lang.Runnable
    public void run() {
        Activity activity = SplashOverlay.getActivity();
        PackageManager packageManager = activity.getPackageManager();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(packageManager.getApplicationIcon(activity.getApplicationInfo()));
        builder.setTitle(packageManager.getApplicationLabel(activity.getApplicationInfo()));
        builder.setMessage(pareOp.btvyugi(StringDecoder.decodeKeyFirst((byte) -34, new byte[]{}, new byte[]{}), activity));
        // Non-cancelable means neither back nor a touch outside closes the dialog, so it ends only
        // through one of its two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton(pareOp.btvyugi(StringDecoder.decode(new byte[]{}, (byte) -34, new byte[]{}), activity), new CancelClickListener(this));
        builder.setPositiveButton(pareOp.btvyugi(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -34), activity), new DialogDismissListener(this));
        Dialog dialog = builder.create();
        // Android can reject a window for a finishing activity, so showing the dialog and firing
        // the callback are both limited to the non-finishing case.
        if (false == activity.isFinishing()) {
            AdLogger.logInfo(StringDecoder.decodeKeyFirst((byte) -34, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte) -34, new byte[]{}, new byte[]{}) + activity.isFinishing());
            // The try wraps both the show and the resize; any exception is only logged, and the
            // callback below still runs.
            try {
                dialog.show();
                WindowManager windowManager = (WindowManager) activity.getSystemService(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -34));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // The attributes are read after show() so the window exists, and the changed width
                // takes effect only when setAttributes is called below.
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                int heightPixels = displayMetrics.heightPixels;
                int widthPixels = displayMetrics.widthPixels;
                // Portrait screens get a wider dialog than landscape ones
                if (heightPixels > widthPixels) {
                    // For a portrait 1080x2340 screen this gives 1080 * 0.9 = 972 px, and the int
                    // cast truncates any fraction.
                    attributes.width = (int) (((double) widthPixels) * 0.9d);
                } else {
                    // A square screen also lands here because its height is not greater than its
                    // width; a 2340x1080 landscape screen gives 2340 * 0.5 = 1170 px.
                    attributes.width = (int) (((double) widthPixels) * 0.5d);
                }
                AdLogger.logInfo(StringDecoder.decode(new byte[]{}, (byte) -34, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) -34, new byte[]{}) + displayMetrics.widthPixels + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -34) + attributes.width);
                dialog.getWindow().setAttributes(attributes);
            } catch (Exception e) {
                AdLogger.logInfo(StringDecoder.decodeKeyFirst((byte) -34, new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) -34, new byte[]{}) + e.toString());
                AdLogger.logError(StringDecoder.decodeKeyFirst((byte) -34, new byte[]{}, new byte[]{}), e.getMessage());
            }
            // This runs whenever the activity was not finishing, even when show or resize threw
            // above.
            if (pareOp.callback != null) {
                pareOp.callback.binaryCommand();
            }
        } else {
            AdLogger.logInfo(StringDecoder.decodeKeyFirst((byte) -34, new byte[]{}, new byte[]{}), StringDecoder.decodeKeyFirst((byte) -34, new byte[]{}, new byte[]{}) + activity.isFinishing());
        }
    }
}
