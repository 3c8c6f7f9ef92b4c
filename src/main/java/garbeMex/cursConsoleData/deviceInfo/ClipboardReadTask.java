/*
 * Reads the text of the first item on the primary clipboard clip and hands it to a SubsBuildTask
 * run on the main thread.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.app.Activity;
import android.content.ClipboardManager;

import crypto.StringDecoder;

class ClipboardReadTask implements Runnable {

    final Activity activity;

    ClipboardReadTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(StringDecoder.decodeWithRandom((byte) 101, new byte[]{}, new byte[]{}));
        // clips without text (e.g. a URI) return null here
        final CharSequence clipText = cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText() : "";
        final String result = clipText != null ? clipText.toString() : null;
        // A missing clip gives "" and a non-text item gives null, which becomes an empty string
        // here, so SubsBuildTask always receives a string.
        AppState.runOnMainThread(new SubsBuildTask(this, result != null ? result : ""));
    }
}
