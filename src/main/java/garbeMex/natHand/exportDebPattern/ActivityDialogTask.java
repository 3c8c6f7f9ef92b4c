/*
 * Runnable that captures an Activity, a position and a text, then passes them to
 * mouseExitStack.controller.encodedText06 with both coordinates shifted down by one.
 */
package garbeMex.natHand.exportDebPattern;

import android.app.Activity;

class ActivityDialogTask implements Runnable {
    final Activity activity;
    final int posX;
    final int posY;
    final String text;

    ActivityDialogTask(Activity activity, int posX, int posY, String text) {
        this.activity = activity;
        this.posX = posX;
        this.posY = posY;
        this.text = text;
    }

    @Override
    public void run() {
        // The offsets mean a task built with (5, 3) calls with (4, 2), and the last argument is
        // always false.
        mouseExitStack.controller.encodedText06(activity, posX - 1, posY - 1, text, false);
    }
}
