/*
 * Inserts the image file at path into the MediaStore images collection, titled with the value from
 * CoreManager.coInlineOverride. It then sends a broadcast whose Uri is a decoded prefix joined to
 * the path, and posts a decoded status through AppState. If the insert throws, it logs the error,
 * posts a different decoded status and returns without broadcasting.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class SaveImageTask implements Runnable {
    final Activity activity;
    final String path;

    SaveImageTask(Activity a, String p) {
        activity = a;
        path = p;
    }

    @Override
    public void run() {
        try {
            String title = CoreManager.coInlineOverride();
            // A null description is passed, so only the title is set on the stored image.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), path, title, null);
        } catch (Exception e) {
            String message = StringDecoder.decodeWithRandom((byte) 0x65, new byte[]{}, new byte[]{});
            Logger.logError(message, e.getMessage());
            String status = StringDecoder.decodeWithRandom((byte) 0x65, new byte[]{},
                    new byte[]{});
            AppState.postMessage(status);
            // The return stops the broadcast and the success status from running after a failed
            // insert.
            return;
        }

        // The Uri is built by plain string joining, so path goes into it unencoded.
        Intent intent = new Intent(StringDecoder.de(new byte[]{}, (byte) 0x65, new byte[]{}), Uri.parse(StringDecoder.dec(new byte[]{}, new byte[]{}, (byte) 0x65) + path));
        activity.sendBroadcast(intent);

        String status = StringDecoder.de(new byte[]{}, (byte) 0x65, new byte[]{});
        AppState.postMessage(status);
    }
}
