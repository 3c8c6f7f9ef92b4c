package renveRex.feaInitialize.softClie;

import android.content.Context;
import android.media.AudioManager;

/**
 * Audio focus of the game screen: asks for it on resume, gives it up on pause; focus changes
 * reach the engine (primeDiBa: 0 gain, 1 loss, 2 transient loss, 3 transient loss that may duck).
 */
public class reSetterHand {
    private static final AudioFocusListener focusListener = new AudioFocusListener();

    static native void primeDiBa(int focusChange);

    public static boolean reinitialize(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public static void cleanupStuff(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.abandonAudioFocus(focusListener);
        }
    }
}
