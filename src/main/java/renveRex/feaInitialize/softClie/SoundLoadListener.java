package renveRex.feaInitialize.softClie;

import android.media.SoundPool;

public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final SoundPlayer owner;

    public SoundLoadListener(SoundPlayer player) {
        this.owner = player;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int i, int i2) {
        if (i2 == 0) {
            SoundRequest request = (SoundRequest) owner.pendingLoads.get(i);
            if (request != null) {
                request.streamId = owner.play(
                    request.resId, i, request.priority,
                    request.loop, request.volume, request.rate
                );
                synchronized (request) {
                    request.notifyAll();
                }
            }
        }
    }
}
