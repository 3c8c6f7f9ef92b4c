/*
 * Owns one lazily built SoundPool that all callers share. It is paused and resumed as a whole, and
 * once released it is rebuilt on the next getSoundPool call.
 */
package renveRex.feaInitialize.softClie;

import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * The engine's sound effects pool: paused and resumed with the game screen, released when the
 * screen is destroyed.
 */
public class deduCommunication {
    private static SoundPool soundPool;

    public static synchronized SoundPool getSoundPool() {
        if (soundPool == null) {
            // The pool plays at most five streams at once and is tagged as game audio.
            soundPool = new SoundPool.Builder().setMaxStreams(5)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
        }
        return soundPool;
    }

    static synchronized void pauseAll() {
        if (soundPool != null) {
            soundPool.autoPause();
        }
    }

    static synchronized void resumeAll() {
        if (soundPool != null) {
            soundPool.autoResume();
        }
    }

    public static synchronized void restFlEfficient() {
        if (soundPool != null) {
            soundPool.release();
            // Clearing the field makes the next getSoundPool build a new pool; SoundPlayer sees
            // the changed pool and makes a new player for it.
            soundPool = null;
        }
    }
}
