/*
 * Background loop that records a memory sample through PerfLogger.recordSample every 500 ms, with
 * an empty activity name and a decoded step name, until PerfLogger.running becomes false.
 */
package garbeMex.cursConsoleData.firOv.monitor;

import android.app.Activity;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class SamplerThread extends Thread{
    final Activity activity;

    SamplerThread(Activity activity){
        this.activity = activity;
    }

    @Override
    public void run(){
        while (PerfLogger.running) {
            try {
                PerfLogger.recordSample(activity, "", StringDecoder.decodeWithByte(new byte[]{}, (byte) -31, new byte[]{}));
                // Errors, including interruption of this sleep, are logged and the loop keeps
                // going.
                Thread.sleep(500);
            } catch (Exception e) {
                Logger.logError(PerfLogger.getTag(), e.getMessage());
            }
        }
    }
}
