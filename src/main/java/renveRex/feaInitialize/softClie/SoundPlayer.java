package renveRex.feaInitialize.softClie;

import android.media.SoundPool;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * The engine's sound effects over the screen's sound pool. The native engine calls
 * {@link #playSound}; an effect not loaded yet is played by {@link SoundLoadListener} when its
 * sample is ready.
 */
public class SoundPlayer {
    private static SoundPlayer instance;
    final SoundPool soundPool;
    final SparseArray<SoundRequest> pendingLoads = new SparseArray<>();
    final Map<String, Integer> soundIds = new HashMap<>();

    SoundPlayer(SoundPool soundPool) {
        this.soundPool = soundPool;
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
    }

    public static synchronized int playSound(String path, boolean loop, float volume, float rate) {
        SoundPool pool = deduCommunication.getSoundPool();
        if (instance == null || instance.soundPool != pool) {
            instance = new SoundPlayer(pool);
        }
        return instance.playEffect(path, loop, volume, rate);
    }

    int playEffect(String path, boolean loop, float volume, float rate) {
        Integer soundId = soundIds.get(path);
        if (soundId != null) {
            SoundRequest pending = pendingLoads.get(soundId);
            if (pending != null) {
                return pending.streamId;
            }
            return play(path, soundId, 1, loop, volume, rate);
        }
        int id = soundPool.load(path, 1);
        soundIds.put(path, id);
        SoundRequest request = new SoundRequest(path, 1, loop, volume, rate);
        pendingLoads.put(id, request);
        // Waits a little for the load so that the engine gets the stream id at once
        synchronized (request) {
            try {
                request.wait(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return request.streamId;
    }

    int play(String path, int soundId, int priority, boolean loop, float volume, float rate) {
        pendingLoads.remove(soundId);
        return soundPool.play(soundId, volume, volume, priority, loop ? -1 : 0, rate);
    }
}
