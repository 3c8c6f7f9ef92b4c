/*
 * Builds a non-cancelable alert dialog on the current activity and shows it, using the app's icon
 * and label as the title and localized decoded strings for the message and both buttons. The
 * positive and negative listeners each receive this task. The dialog is shown only while the
 * activity is not finishing, and its window is then widened to a share of the screen width. After
 * the show attempt, whether it worked or failed, CoreManager.eventListener.binaryCommand runs if a
 * listener is set.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class AppDialogTask implements Runnable {
    @Override
    public void run() {
        Activity activity = AppState.getActivity();
        PackageManager packageManager = activity.getPackageManager();
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setIcon(packageManager.getApplicationIcon(activity.getApplicationInfo()));
        alert.setTitle(packageManager.getApplicationLabel(activity.getApplicationInfo()));
        alert.setMessage(CoreManager.getLocalizedValue(StringDecoder.de(new byte[]{}, (byte) 0x46, new byte[]{}), activity));
        // With cancel disabled, back presses and outside touches do not dismiss the dialog, so it
        // closes only through one of the two buttons.
        alert.setCancelable(false);
        alert.setNegativeButton(CoreManager.getLocalizedValue(StringDecoder.de(new byte[]{}, (byte) 0x46, new byte[]{}), activity), new AppDialogNegativeListener(this));
        alert.setPositiveButton(CoreManager.getLocalizedValue(StringDecoder.dec(new byte[]{},new byte[]{},(byte)0x46), activity), new AppDialogPositiveListener(this));

        Dialog dialog = alert.create();

        // Showing a dialog for an activity that is finishing can fail with a window error, so in
        // that case the dialog is skipped and only the state is logged.
        if (!activity.isFinishing()) {
            Logger.logInfo(StringDecoder.decodeWithRandom((byte) 0x46, new byte[]{}, new byte[]{}), StringDecoder.dec(new byte[]{},new byte[]{},(byte)0x46) + activity.isFinishing());
            try {
                dialog.show();

                WindowManager windowManager = (WindowManager) activity.getSystemService(StringDecoder.de(new byte[]{}, (byte) 0x46, new byte[]{}));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // The window attributes are read after show() so they belong to the live window;
                // the changed width takes effect only through setAttributes below.
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // Dialog width: 90% of the screen width in portrait, 50% in landscape
                if (displayMetrics.heightPixels > displayMetrics.widthPixels) {
                    // For example, a 1080 x 1920 portrait screen gives (int)(1080 * 0.9) = 972 px,
                    // and a 1920 x 1080 landscape screen gives (int)(1920 * 0.5) = 960 px.
                    lp.width =  (int) (displayMetrics.widthPixels * 0.9);
                } else {
                    lp.width =  (int) (displayMetrics.widthPixels * 0.5);
                }
                Logger.logInfo(StringDecoder.de(new byte[]{}, (byte) 0x46, new byte[]{}), StringDecoder.decodeWithRandom((byte) 0x46, new byte[]{}, new byte[]{}) + displayMetrics.widthPixels +StringDecoder.decodeWithRandom((byte) 0x46, new byte[]{}, new byte[]{}) + lp.width);
                dialog.getWindow().setAttributes(lp);
            }
            catch (Exception e)
            {
                // Any failure in show or resize is logged twice, as toString at info level and as
                // the message at error level, and control still reaches the listener check.
                Logger.logInfo(StringDecoder.decodeWithRandom((byte) 0x46, new byte[]{}, new byte[]{}), StringDecoder.dec(new byte[]{},new byte[]{},(byte)0x46) + e.toString());
                Logger.logError(StringDecoder.decodeWithRandom((byte) 0x46, new byte[]{}, new byte[]{}), e.getMessage());
            }
            // The listener fires on both the success and failure paths, but never when the
            // activity is finishing.
            if (null != CoreManager.eventListener) {
                CoreManager.eventListener.binaryCommand();
            }
        } else {
            Logger.logInfo(StringDecoder.decodeWithRandom((byte) 0x46, new byte[]{}, new byte[]{}), StringDecoder.dec(new byte[]{},new byte[]{},(byte)0x46) + activity.isFinishing());
        }
    }

}
