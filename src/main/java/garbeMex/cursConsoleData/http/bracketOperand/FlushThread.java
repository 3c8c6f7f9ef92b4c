package garbeMex.cursConsoleData.http.bracketOperand;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import garbeMex.natHand.logging.Logger;

/**
 * Started after the start event: waits one send interval, then lets FlushTask mark the reporter as
 * started and send the queued events on the main thread.
 */
class FlushThread extends Thread {

    final StatsReporter manager;
    final Context context;

    FlushThread(StatsReporter manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(Math.max(0, manager.sendIntervalSeconds) * 1000L);
        } catch (InterruptedException e) {
            Logger.logWarn(FlushThread.class.getSimpleName(), String.valueOf(e.getMessage()));
        }
        new Handler(Looper.getMainLooper()).post(new FlushTask(this));
    }
}
