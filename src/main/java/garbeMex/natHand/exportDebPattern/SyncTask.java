package garbeMex.natHand.exportDebPattern;

import ads.applovin.adapter.AdController;

/**
 * scrLoopOn.dispatch: unless forced, waits for the cooldown, then shows the best-scoring ready ad;
 * a show starts the next cooldown.
 */
class SyncTask implements Runnable {
    final boolean restartOnStop;
    final boolean forceStop;
    final boolean singleShot;

    SyncTask(boolean restartOnStop, boolean forceStop, boolean singleShot) {
        this.restartOnStop = restartOnStop;
        this.forceStop = forceStop;
        this.singleShot = singleShot;
    }

    @Override
    public void run() {
        if (!forceStop && !scrLoopOn.isCooldownElapsed())
            return;
        scrLoopOn.restartAllowed = restartOnStop;
        if (scrLoopOn.buildTaskList(singleShot)) {
            AdController.lastShowTime = System.currentTimeMillis();
            AdController.adShown = true;
        }
    }
}
