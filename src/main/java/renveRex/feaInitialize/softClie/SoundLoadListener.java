/*
 * Completes deferred playback once SoundPool reports that a sample has finished loading.
 */
package renveRex.feaInitialize.softClie;

import android.media.SoundPool;

public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final SoundPlayer owner;

    public SoundLoadListener(SoundPlayer player) {
        this.owner = player;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Status 0 means success; on failure the waiting request is never notified. The stream id
        // is stored before notifyAll, so a thread waiting on the request can read it once it
        // wakes.
        if (status == 0) {
            SoundRequest request = owner.pendingLoads.get(sampleId);
            if (request != null) {
                request.streamId = owner.play(
                    request.path, sampleId, request.priority,
                    request.loop, request.volume, request.rate
                );
                synchronized (request) {
                    request.notifyAll();
                }
            }
        }
    }
}
