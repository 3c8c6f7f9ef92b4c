/*
 * Forwards each consent event to native menRoLoop, rescheduled on the current activity's UI
 * thread.
 */
package garbeMex.pixelEnFlush.prSyPoll;

import app.consent.ConsentListener;

class LoopCallback implements ConsentListener {
    @Override
    public void onEvent(String tag, Integer magic, String message) {
        dataStEx.runOnMainThread(() -> dataStEx.menRoLoop(tag, magic, message));
    }
}
