/*
 * Tears down one ad slot entry for ClearPendingRunnable: removes it from its cached group, hides
 * its tracked view, releases its template, hands its details to the controller's finishTask, and
 * then schedules a CleanupRunnable after a configured delay. Verbose log lines mark each stage.
 */
package ads.applovin.adapter;

import garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache;
import garbeMex.natHand.exportDebPattern.deferOver;
import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

class ReleaseRunnable implements Runnable {

    final ClearPendingRunnable owner;
    final AdSlotEntry entry;

    ReleaseRunnable(ClearPendingRunnable cpr, AdSlotEntry l) {
        owner = cpr;
        entry = l;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(
            StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte)237),
            StringDecoder.decodeWithByte(new byte[]{}, (byte)237, new byte[]{})
        );
        // When no group is found, removal is skipped but the rest of the teardown still runs.
        AdSlotGroup group = owner.controller.getCache(entry.getGroupId());
        if (group != null) {
            LogUtil.logVerbose(
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte)237),
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte)237) + String.valueOf(entry)
            );
            group.entries.remove(entry);
        }
        // 4 is View.INVISIBLE: the view stops being drawn but keeps its place in the layout.
        entry.getTrackedView().setVisibility(4);
        entry.getTemplate().release();
        LogUtil.logVerbose(
            StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte)237),
            StringDecoder.decodeWithRandom((byte)237, new byte[]{}, new byte[]{})
        );
        // The entry's fields are read after its template was released, so these getters must not
        // depend on the template.
        owner.controller.finishTask(
            entry.getPosition(),
            entry.getGroupId(),
            entry.getAdId(),
            entry.getHeadline(),
            entry.getCallToAction()
        );
        LogUtil.logVerbose(
            StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte)237),
            StringDecoder.decodeWithRandom((byte)237, new byte[]{}, new byte[]{})
        );
        LogUtil.logVerbose(
            StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte)237),
            StringDecoder.decodeWithByte(new byte[]{}, (byte)237, new byte[]{}) + entry.toString()
        );
        LogUtil.logVerbose(
            StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte)237),
            StringDecoder.decodeWithRandom((byte)237, new byte[]{}, new byte[]{})
        );
        // The setting is in seconds and is turned into milliseconds, so 2.5 gives 2500; the long
        // cast drops any fraction of a millisecond.
        deferOver.runDelayed(
            new CleanupRunnable(this),
            (long)(ConfigCache.getReleaseDelaySeconds() * 1000.0f)
        );
    }
}
