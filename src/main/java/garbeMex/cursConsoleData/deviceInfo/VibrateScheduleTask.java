/*
 * Builds a timing pattern from SplashOverlay.pendingItems and schedules a VibratePatternTask with
 * it after the given delay. On the first pass while reloading is false, loadedAt and a zero are
 * appended to the list and reloading is set, so that append happens once per cycle. All entries
 * are summed into period, and the entries before index visibilityState are subtracted, leaving the
 * length of the repeating tail. Any previously queued pendingTask is removed before the new one is
 * posted, so only the latest stays queued.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.app.Activity;
import android.os.Handler;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class VibrateScheduleTask implements Runnable {
    final Activity activity;
    final boolean repeat;
    final long delay;

    VibrateScheduleTask(Activity activity, boolean repeat, long delay) {
        this.activity = activity;
        this.repeat = repeat;
        this.delay = delay;
    }

    @Override
    public void run() {
        try {
            if (SplashOverlay.pendingTask != null)
                SplashOverlay.handler.removeCallbacks(SplashOverlay.pendingTask);
            if (SplashOverlay.pendingItems != null) {
                if (!SplashOverlay.reloading) {
                    // The appended pair is loadedAt followed by a zero-length entry, and both
                    // count toward period.
                    SplashOverlay.pendingItems.add(SplashOverlay.loadedAt);
                    SplashOverlay.pendingItems.add(0L);
                    SplashOverlay.reloading = true;
                }
                long[] pattern = new long[SplashOverlay.pendingItems.size()];
                SplashOverlay.period = 0;
                // Example: entries 100, 200, 300 with visibilityState 1 give period 600, then 600
                // minus 100, which is 500.
                for (int i = 0; i < SplashOverlay.pendingItems.size(); i++) {
                    pattern[i] = SplashOverlay.pendingItems.get(i);
                    SplashOverlay.period += SplashOverlay.pendingItems.get(i);
                }
                // Subtract the entries that come before the repeat index
                for (int i = 0; i < SplashOverlay.visibilityState; i++) {
                    SplashOverlay.period -= pattern[i];
                }
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one.
                if (SplashOverlay.handler == null) {
                    SplashOverlay.handler = new Handler();
                }
                if (SplashOverlay.pendingTask != null)
                    SplashOverlay.handler.removeCallbacks(SplashOverlay.pendingTask);
                SplashOverlay.pendingTask = new VibratePatternTask(VibrateScheduleTask.this, pattern);
                // The delay is in milliseconds, as postDelayed expects.
                SplashOverlay.handler.postDelayed(SplashOverlay.pendingTask, delay);
            }
        } catch (Exception e) {
            AdLogger.logError(StringDecoder.decodeMiddleKey(new byte[]{}, (byte) -16, new byte[]{}),
                    StringDecoder.decodeLeadingKey((byte) -16, new byte[]{}, new byte[]{}) + e.getMessage());
            AdLogger.logError(StringDecoder.decodeMiddleKey(new byte[]{}, (byte) -16, new byte[]{}), e.getMessage());
        }
    }
}
