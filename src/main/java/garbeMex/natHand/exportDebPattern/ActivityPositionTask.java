/*
 * Runnable holding an activity and a position that, when run, asks the shared controller to show a
 * popup at one unit less on each axis.
 */
package garbeMex.natHand.exportDebPattern;

import android.app.Activity;

class ActivityPositionTask implements Runnable {
    final Activity activity;
    final int posX;
    final int posY;

    ActivityPositionTask(Activity activity, int posX, int posY) {
        this.activity = activity;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public void run() {
        mouseExitStack.controller.showPopup(activity, posX - 1, posY - 1);
    }
}
