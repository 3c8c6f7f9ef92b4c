/*
 * Byte-count callback that turns bytes into a percentage and sends it to the task's reportProgress
 * about every 100 ms, storing the latest percentage unless the task is cancelled.
 */
package garbeMex.cursConsoleData.image.load;

import garbeMex.cursConsoleData.media.net.image.callback.ByteCountListener;

class ThrottledProgressListener implements ByteCountListener {
    long lastUpdateTime;
    final FetchTask task;

    ThrottledProgressListener(FetchTask task) {
        this.task = task;
        this.lastUpdateTime = 0;
    }

    @Override
    public void onBytes(long progress, long total) {
        if (task.cancelled) return;
        // Example: 512 of 2048 bytes gives 25; a total of 0 makes the float infinite or NaN, which
        // the int cast turns into Integer.MAX_VALUE or 0.
        int percentage = (int) ((progress / (float) total) * 100);
        long currentTime = System.currentTimeMillis();

        // Report at most every 100 ms, but always report completion
        if (currentTime - lastUpdateTime > 100 || percentage >= 100) {
            lastUpdateTime = currentTime;
            task.reportProgress(total, progress, percentage);
        }

        task.progress = percentage;
    }
}
