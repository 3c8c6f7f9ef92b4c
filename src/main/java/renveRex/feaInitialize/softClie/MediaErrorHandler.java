/*
 * Handles MediaPlayer errors for a VideoView. It logs the what and extra codes, marks the view's
 * current and target state as STATE_ERROR, and lets the view's own errorListener handle the error
 * first. If no listener handles it and the view is attached to a window, it shows a non-cancelable
 * alert built from resources looked up by name. Clicks on the alert's button go to
 * ErrorDialogClickListener.
 */
package renveRex.feaInitialize.softClie;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.media.MediaPlayer;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class MediaErrorHandler implements MediaPlayer.OnErrorListener {
    MediaErrorHandler(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mediaplayer, int i, int j) {
        AdLogger.logInfo(videoView.tag, StringDecoder.decodeStr((byte) 26, new byte[0], new byte[0]) + i + StringDecoder.decodeStr((byte) 26, new byte[0], new byte[0]) + j);
        videoView.currentState = VideoView.STATE_ERROR;
        videoView.targetState = VideoView.STATE_ERROR;
        if (videoView.errorListener == null || !videoView.errorListener.onError(videoView.mediaPlayer, i, j)) {
            // A null window token means the view is not attached to a window, so no dialog is
            // shown.
            if (videoView.getWindowToken() != null) {
                Resources resources = videoView.context.getResources();
                // a stream that is not valid for progressive playback gets its own message resource
                int messageId;
                if (i == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
                    messageId = resources.getIdentifier(StringDecoder.decodeStr((byte) 26, new byte[0], new byte[0]), StringDecoder.decodeMid(new byte[0], (byte) 26, new byte[0]), StringDecoder.decodeEnd(new byte[0], new byte[0], (byte) 26));
                } else {
                    messageId = resources.getIdentifier(StringDecoder.decodeMid(new byte[0], (byte) 26, new byte[0]), StringDecoder.decodeMid(new byte[0], (byte) 26, new byte[0]), StringDecoder.decodeEnd(new byte[0], new byte[0], (byte) 26));
                }
                int titleId = resources.getIdentifier(StringDecoder.decodeEnd(new byte[0], new byte[0], (byte) 26), StringDecoder.decodeMid(new byte[0], (byte) 26, new byte[0]), StringDecoder.decodeEnd(new byte[0], new byte[0], (byte) 26));
                int buttonId = resources.getIdentifier(StringDecoder.decodeStr((byte) 26, new byte[0], new byte[0]), StringDecoder.decodeMid(new byte[0], (byte) 26, new byte[0]), StringDecoder.decodeEnd(new byte[0], new byte[0], (byte) 26));
                DialogInterface.OnClickListener onclicklistener = new ErrorDialogClickListener(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(videoView.context);
                // With setCancelable(false), the back key and outside taps do not dismiss the
                // dialog; only the positive button closes it.
                builder.setTitle(resources.getString(titleId)).setMessage(messageId).setPositiveButton(resources.getString(buttonId), onclicklistener).setCancelable(false).show();
            }
            // Returning true in both branches tells MediaPlayer the error was handled, so it does
            // not go on to call the completion listener.
            return true;
        } else {
            return true;
        }
    }

        final VideoView videoView;
    }
