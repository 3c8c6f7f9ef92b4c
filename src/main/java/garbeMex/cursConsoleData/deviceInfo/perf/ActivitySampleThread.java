/*
 * Background loop that records one performance sample for the given activity about every 500 ms
 * until PerfMonitor.running becomes false, logging any error and carrying on.
 */
package garbeMex.cursConsoleData.deviceInfo.perf;

import android.app.Activity;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class ActivitySampleThread extends Thread {

    final Activity activity;

    ActivitySampleThread(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 统计性能数据的间隔时间，单位毫秒
        long SAMPLE_INTERVAL = 500;
        while (PerfMonitor.running) {
            try {
                // Passes an empty activity name, so that column of each row is blank.
                PerfMonitor.recordSample(activity, "", StringDecoder.decode(new byte[]{}, (byte) 0x24, new byte[]{}));
                Thread.sleep(SAMPLE_INTERVAL);
            } catch (Exception e) {
                AdLogger.logError(PerfMonitor.getTag(), e.getMessage());
            }
        }
    }

}
