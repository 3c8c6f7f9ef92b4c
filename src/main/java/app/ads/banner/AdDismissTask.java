/*
 * Tears down one successful banner load result. It removes the result from its slot group's items
 * if that group exists, hides its view, releases its holder, and reports the result's code and
 * identifiers to the manager. It then schedules AdDismissDelayTask to release the result after the
 * remote-config delay, which is given in seconds and multiplied by 1000, so 1.5 becomes 1500 ms,
 * with any fraction of a millisecond dropped by the long cast. Warnings are logged between the
 * steps.
 */
package app.ads.banner;

import android.view.View;

import garbeMex.cursConsoleData.analytics.config.RemoteConfig;
import garbeMex.natHand.exportDebPattern.deferOver;
import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

class AdDismissTask implements Runnable {

    final PendingAdTask pendingTask;
    final LoadResult result;

    AdDismissTask ( PendingAdTask pendingTask, LoadResult result ) {
        this.pendingTask = pendingTask;
        this.result = result;
    }

    @Override
    public void run() {

        FileLogger.logWarning(StringDecoder.decode((byte) 114, new byte[]{}, new byte[]{}), StringDecoder.decode((byte) 114, new byte[]{}, new byte[]{}));

        // The group is found by the result's slot index. A null group only skips the removal, and
        // teardown still continues for the view and holder.
        SlotCache slotCache = pendingTask.manager.findGroup(result.getSlotIndex());
        if ( slotCache != null ) {
            FileLogger.logWarning(StringDecoder.decode((byte) 114, new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 114) + result);
            slotCache.items.remove(result);
        }

        // INVISIBLE hides the view but keeps its layout space, unlike GONE.
        result.getView().setVisibility(View.INVISIBLE);
        result.getHolder().release();

        FileLogger.logWarning(StringDecoder.decode((byte) 114, new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 114));

        // Reporting comes after the view is hidden and the holder released, and before the delayed
        // release is scheduled.
        pendingTask.manager.reportResult(result.getResultCode(), result.getSlotIndex(), result.getAdUnitId(), result.getPlacement(), result.getRequestId());

        FileLogger.logWarning(StringDecoder.decode((byte) 114, new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 114));

        FileLogger.logWarning(StringDecoder.decode((byte) 114, new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) 114) + result.toString());

        FileLogger.logWarning(StringDecoder.decode((byte) 114, new byte[]{}, new byte[]{}), StringDecoder.decodeText(new byte[]{}, (byte) 114, new byte[]{}));

        // Release the ad after a configured delay in seconds
        deferOver.runDelayed(new AdDismissDelayTask(this), (long) (RemoteConfig.getRatioUpsilon() * 1000.0f));

    }

}
