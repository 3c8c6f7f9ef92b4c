package garbeMex.cursConsoleData.deviceInfo;

import java.util.ArrayList;

/**
 * Adds one step to the vibration pattern: vibrate for onMs, then pause for offMs. The pattern starts
 * with a zero wait; each pause is held in loadedAt until the next step (or the scheduler) appends it.
 */
class TimestampRecorder implements Runnable {
    final int onMs;
    final int offMs;

    TimestampRecorder(int onMs, int offMs) {
        this.onMs = onMs;
        this.offMs = offMs;
    }

    @Override
    public void run() {
        if (SplashOverlay.pendingItems == null) {
            SplashOverlay.pendingItems = new ArrayList<Long>();
            SplashOverlay.pendingItems.add(0L);
        } else {
            SplashOverlay.pendingItems.add(SplashOverlay.loadedAt);
        }
        SplashOverlay.pendingItems.add((long) onMs);
        SplashOverlay.loadedAt = offMs;
    }
}
