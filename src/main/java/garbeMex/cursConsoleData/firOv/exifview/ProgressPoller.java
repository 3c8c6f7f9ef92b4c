/*
 * Periodic task that reads a progress value as text through DeviceInfo, parses it to a percentage
 * and passes it to the ViewHost. While progress is under 100, it schedules the host's stopRunnable
 * after progressDuration. Parsing and bookkeeping run on the calling thread. Text and width
 * updates are posted to the activity's UI thread, where the host either animates progressImage
 * from the previous width to the new one, or finishes once the previous value has reached 100.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.os.Handler;

import garbeMex.cursConsoleData.deviceInfo.DeviceInfo;
import garbeMex.natHand.crypto.StringUtils;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

/**
 * Reads the current progress, animates the progress bar towards it and reschedules itself
 * until the progress reaches 100.
 */
class ProgressPoller implements Runnable {
    final ViewHost host;

    ProgressPoller(ViewHost vh) {
        this.host = vh;
    }

    @Override
    public void run() {
        String p = DeviceInfo.fonPackageRank(StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -34, new byte[]{}), host.activity);
        if (StringUtils.isBlank(p)) {
            p = StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -34, new byte[]{});
        }

        if (!StringUtils.isBlank(p)) {
            // Stays 1 when the text is not a number, so a bad read still passes 1 to addProgress.
            int progressPercent = 1;
            try {
                progressPercent = Integer.parseInt(p);
            } catch (Exception ex) {
                AdLogger.logError(StringDecoder.decodeWithMiddleKey(new byte[]{}, (byte) -34, new byte[]{}), ex.getMessage());
            }
            // Snapshot taken before addProgress, so the UI step can animate from the old value to
            // the new one.
            host.lastProgress = host.progress;
            host.addProgress(progressPercent);
            // Compares the raw read with the host's updated total; the UI is touched only when
            // they differ.
            if (progressPercent != host.progress) {
                if (host.progressImage != null && host.slots[3] != null) {
                    host.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (host.countText != null) {
                                host.countText.setText(host.progress + StringDecoder.decodeWithLeadingKey((byte) -112, new byte[]{}, new byte[]{}));
                            }
                            if (host.lastProgress >= 100) {
                                if (host.progressAnimator != null) {
                                    host.progressAnimator.removeAllUpdateListeners();
                                    host.finish();
                                }
                            } else {
                                // Percent maps to pixels of slot 3's width: with a width of 600,
                                // going from 40 to 55 animates from 240 to 330.
                                host.animateProgress((int) ((host.slots[3].width / 100.0) * host.lastProgress), (int) ((host.slots[3].width / 100.0) * host.progress));
                            }
                        }
                    });
                }
            }
        }
        // Stops rescheduling once progress reaches 100 or the handler is gone.
        if (host.progress < 100 && host.handler != null) {
            host.handler.postDelayed(host.stopRunnable, host.progressDuration);
        }
    }
}
