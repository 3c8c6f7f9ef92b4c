/*
 * Puts the stored text on the system clipboard as a plain-text clip, taking the service name and
 * the clip label from StringDecoder.
 */
package renveRex.feaInitialize.softClie;

import android.content.ClipData;
import android.content.ClipboardManager;

import crypto.StringDecoder;

class ClipboardCopyTask implements Runnable {
    final String text;

    ClipboardCopyTask(String str) {
        this.text = str;
    }

    @Override
    public void run() {
        // Needs HostActivity.getContext to return a context when the task runs; setPrimaryClip is
        // called on whatever getSystemService returned.
        ClipboardManager clipboardManager = (ClipboardManager)
            HostActivity.getContext().getSystemService(StringDecoder.decode((byte) -42, new byte[]{}, new byte[]{}));
        ClipData clipData = ClipData.newPlainText(
            StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -42), text
        );
        clipboardManager.setPrimaryClip(clipData);
    }
}
