/*
 * Background loop that, about every 500 ms, joins all buffered rows into one string, empties
 * PerfMonitor.buffer and hands the text to PerfMonitor.writeToFile. It checks both running and
 * sampleEnabled, so it exits at once when sampling was not enabled.
 */
package garbeMex.cursConsoleData.deviceInfo.perf;

import android.app.Activity;

import garbeMex.natHand.crypto.AdLogger;

class LogFlushThread extends Thread {

    final Activity activity;

    LogFlushThread(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 日志写入文件的间隔时间，单位毫秒
        long FLUSH_INTERVAL = 500;
        while (PerfMonitor.running && PerfMonitor.sampleEnabled) {
            try {
                if (PerfMonitor.buffer != null && PerfMonitor.buffer.size() > 0) {
                    String str = "";
                    for (String s : PerfMonitor.buffer) {
                        str += s;
                    }
                    // The list is cleared before the write, so rows from a failed write are not
                    // retried.
                    PerfMonitor.buffer.clear();
                    PerfMonitor.writeToFile(activity, str);
                }
                Thread.sleep(FLUSH_INTERVAL);
            } catch (Exception e) {
                AdLogger.logError(PerfMonitor.getTag(), e.getMessage());
                PerfMonitor.running = true;
            }
        }
    }
}
