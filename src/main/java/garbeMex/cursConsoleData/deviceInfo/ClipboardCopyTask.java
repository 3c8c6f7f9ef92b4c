package garbeMex.cursConsoleData.deviceInfo;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

import crypto.StringDecoder;

class ClipboardCopyTask implements Runnable {
    final Activity activity;
    final String text;

    ClipboardCopyTask(Activity a, String t) {
        activity = a;
        text = t;
    }

    @Override
    public void run() {
        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager)activity.getSystemService(StringDecoder.decodeWithRandom((byte) 0x65, new byte[]{}, new byte[]{}));
        // Creates a new text clip to put on the clipboard

        ClipData clip = ClipData.newPlainText(null, text);
        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
    }
}
