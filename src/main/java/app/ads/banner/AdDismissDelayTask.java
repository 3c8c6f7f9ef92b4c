/*
 * Runnable that finishes a dismissal after its delay by handing the dismiss task's load result to
 * the manager's releaseAd, then logging a warning.
 */
package app.ads.banner;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

class AdDismissDelayTask implements Runnable {

    final AdDismissTask dismissTask;

    AdDismissDelayTask ( AdDismissTask t ) {
        dismissTask = t;
    }

    @Override
    public void run() {

        AdDismissTask task = dismissTask;
        // The manager is reached through the dismiss task's pending task, so the same manager that
        // scheduled the dismissal releases the result.
        task.pendingTask.manager.releaseAd(task.result);

        FileLogger.logWarning(StringDecoder.decode((byte) -74, new byte[]{}, new byte[]{}), StringDecoder.decode((byte) -74, new byte[]{}, new byte[]{}));

    }

}
