/*
 * Turns audio focus changes into tasks posted through HostActivity, so each reaction runs outside
 * the callback, and each task receives this listener.
 */
package renveRex.feaInitialize.softClie;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int i) {
        // Focus codes other than these four, such as the transient gain variants, are ignored.
        if (i == -1) {
            // AUDIOFOCUS_LOSS
            HostActivity.post(new AudioLossTask(this));
        } else if (i == -2) {
            // AUDIOFOCUS_LOSS_TRANSIENT
            HostActivity.post(new AudioPauseTask(this));
        } else if (i == -3) {
            // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
            HostActivity.post(new AudioDuckTask(this));
        } else if (i == 1) {
            // AUDIOFOCUS_GAIN
            HostActivity.post(new AudioResumeTask(this));
        }
    }
}
