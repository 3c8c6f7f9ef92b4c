/*
 * Shows an alert dialog with a title and message when a message whose what is 1 arrives, and
 * ignores every other code. The host activity is held only weakly, so a queued message cannot keep
 * it alive.
 */
package renveRex.feaInitialize.softClie;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import crypto.StringDecoder;

import java.lang.ref.WeakReference;

public class DialogHandler extends Handler {
    public static final int WHAT_SHOW_DIALOG = 1;
    private WeakReference<callbackEquivalentSplitter> splitterRef;

    public DialogHandler(callbackEquivalentSplitter splitter) {
        this.splitterRef = new WeakReference<>(splitter);
    }

    /**
     * Returns early if the activity was collected or is destroyed, since a dialog cannot be shown
     * on it. msg.obj must be a BinaryCommandMessage, and its OK button is wired to a
     * DialogOkListener bound to this handler.
     */
    private void binaryCommand(Message msg) {
        callbackEquivalentSplitter splitter = this.splitterRef.get();
        if (splitter == null || splitter.isDestroyed()) {
            return;
        }
        BinaryCommandMessage appMsg = (BinaryCommandMessage) msg.obj;
        AlertDialog dialog = new AlertDialog.Builder(splitter)
                .setTitle(appMsg.title)
                .setMessage(appMsg.message)
                .setPositiveButton(StringDecoder.decodeKeyFirst((byte)49, new byte[]{}, new byte[]{}), new DialogOkListener(this))
                .create();
        dialog.show();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == WHAT_SHOW_DIALOG) {
            this.binaryCommand(msg);
        }
    }
}
