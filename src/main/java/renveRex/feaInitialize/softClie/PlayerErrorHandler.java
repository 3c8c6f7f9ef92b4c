/*
 * MediaPlayer error listener for a VideoView. It logs both error codes, sets the owner's playback
 * state and seek target to -1, and gives the owner's own onErrorListener the first chance to
 * handle the error. If that listener is absent or returns false and the view is attached to a
 * window, it looks up title, message and button strings by resource name and shows a
 * non-cancelable AlertDialog whose button uses ErrorDialogListener.
 */
package renveRex.feaInitialize.softClie;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.media.MediaPlayer;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

/**
 * 播放错误事件处理器
 * <p>
 * 当播放过程发生错误且自定义错误监听器未处理时，显示错误对话框通知用户。
 *
 * @see MediaPlayer.OnErrorListener
 */
class PlayerErrorHandler implements MediaPlayer.OnErrorListener {

    final VideoView owner;

    PlayerErrorHandler(VideoView videoView) {
        owner = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
        // 记录错误日志并重置播放状态
        LogUtil.logInfo(owner.logTag,
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 187)
                        + framework_err
                        + StringDecoder.decodeWithByte(new byte[]{}, (byte) 187, new byte[]{})
                        + impl_err);

        // Reset happens before delegating, so it applies even when the custom listener consumes
        // the error.
        owner.playbackState = -1;
        owner.seekTarget = -1;

        // 优先委托给自定义错误监听器
        if (owner.onErrorListener != null && owner.onErrorListener.onError(owner.mediaPlayer, framework_err, impl_err)) {
            return true;
        }

        // 窗口已附加时显示错误对话框
        if (owner.getWindowToken() != null) {
            Resources res = owner.context.getResources();
            int messageId;

            if (framework_err == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
                // Resources are resolved by name, type and package at run time instead of through
                // generated R constants.
                messageId = res.getIdentifier(
                        StringDecoder.decodeWithRandom((byte) 187, new byte[]{}, new byte[]{}),
                        StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 187),
                        StringDecoder.decodeWithByte(new byte[]{}, (byte) 187, new byte[]{}));
            } else {
                messageId = res.getIdentifier(
                        StringDecoder.decodeWithRandom((byte) 187, new byte[]{}, new byte[]{}),
                        StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 187),
                        StringDecoder.decodeWithByte(new byte[]{}, (byte) 187, new byte[]{}));
            }

            // 对话框标题
            int titleId = res.getIdentifier(
                    StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 187),
                    StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 187),
                    StringDecoder.decodeWithByte(new byte[]{}, (byte) 187, new byte[]{}));

            // 确认按钮文本
            int buttonId = res.getIdentifier(
                    StringDecoder.decodeWithRandom((byte) 187, new byte[]{}, new byte[]{}),
                    StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 187),
                    StringDecoder.decodeWithByte(new byte[]{}, (byte) 187, new byte[]{}));

            AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
            // getIdentifier returns 0 when no resource matches, and getString with id 0 throws
            // Resources.NotFoundException.
            builder.setTitle(res.getString(titleId))
                    .setMessage(messageId)
                    .setPositiveButton(res.getString(buttonId), new ErrorDialogListener(this))
                    .setCancelable(false)
                    .show();
        }

        // Returning true tells MediaPlayer the error was handled, so its completion listener is
        // not called; this holds even when no dialog was shown because the view had no window
        // token.
        return true;
    }

}
