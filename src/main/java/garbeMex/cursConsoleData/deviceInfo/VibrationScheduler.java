/*
 * Builds a vibration pattern from the shared list of durations in AppState and posts a
 * VibratePatternTask on a shared Handler to play it after delayMs. It also stores in
 * AppState.intervalMs the sum of the durations from the current position onward. Any pattern task
 * still waiting is removed first, so a new call replaces it.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.app.Activity;
import android.os.Handler;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class VibrationScheduler implements Runnable {

    final Activity activity;
    final boolean repeat;
    final long delayMs;

    VibrationScheduler(Activity activity, boolean repeat, long delayMs) {
        this.activity = activity;
        this.repeat = repeat;
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        try {
            if (AppState.pendingTask != null) {
                AppState.vibrationHandler.removeCallbacks(AppState.pendingTask);
            }
            if (AppState.pendingItems != null) {
                // The last refresh value and a trailing zero are appended only once, and
                // needsRefresh keeps later runs from adding them again.
                if (!AppState.needsRefresh) {
                    AppState.pendingItems.add(AppState.lastRefresh);
                    AppState.pendingItems.add(0L);
                    AppState.needsRefresh = true;
                }
                long[] vibrationPattern = new long[AppState.pendingItems.size()];
                AppState.intervalMs = 0L;
                int k = 0, i = 0;
                while (k < AppState.pendingItems.size()) {
                    vibrationPattern[k] = AppState.pendingItems.get(k);
                    AppState.intervalMs += AppState.pendingItems.get(k);
                    ++k;
                }
                // leave out the leading segments before the current position
                for (; i < AppState.pendingState; ++i) {
                    // For example, with durations [100, 200, 300] and pendingState 1, intervalMs
                    // is first summed to 600 and ends at 500.
                    AppState.intervalMs -= vibrationPattern[i];
                }
                if (AppState.vibrationHandler == null) {
                    // The Handler is created lazily and binds to the looper of the thread that
                    // first runs this task.
                    AppState.vibrationHandler = new Handler();
                }
                if (AppState.pendingTask != null) {
                    AppState.vibrationHandler.removeCallbacks(AppState.pendingTask);
                }
                AppState.pendingTask = new VibratePatternTask(new VibrateScheduleTask(activity, repeat, delayMs), vibrationPattern);
                AppState.vibrationHandler.postDelayed(AppState.pendingTask, delayMs);
            }
        } catch (Exception e) {
            Logger.error(StringDecoder.decodeWithRandom((byte) 10, new byte[]{}, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 10) + e.getMessage());
            Logger.error(StringDecoder.decodeWithRandom((byte) 10, new byte[]{}, new byte[]{}), e.getMessage());
        }

    }
}
