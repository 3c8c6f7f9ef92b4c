/*
 * On a dialog button click, reports state 3 for the media handler's video view player id to that
 * view's listener, but only if a listener is set.
 */
package renveRex.feaInitialize.softClie;

import android.content.DialogInterface;

class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    final MediaErrorHandler handler;

    ErrorDialogClickListener(MediaErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        if (this.handler.videoView.listener != null)
            this.handler.videoView.listener.notifyState(this.handler.videoView.playerId, 3);
    }
}
