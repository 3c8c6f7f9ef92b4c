/*
 * Detaches the controller's pending slot entry and, if that entry has media, defers a
 * ReleaseRunnable to tear it down.
 */
package ads.applovin.adapter;

import garbeMex.natHand.exportDebPattern.deferOver;
import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

class ClearPendingRunnable<T> implements Runnable {

    final AdController<T> controller;

    ClearPendingRunnable(AdController<T> ad) {
        controller = ad;
    }

    @Override
    public void run() {
        LogUtil.logVerbose(
            StringDecoder.decodeWithRandom((byte)173, new byte[]{}, new byte[]{}),
            StringDecoder.decodeWithRandom((byte)173, new byte[]{}, new byte[]{})
        );
        AdSlotEntry<T> pending = controller.listener;
        // The field is cleared before the check, so a second run finds null and schedules nothing.
        controller.listener = null;
        if (pending != null && pending.isHasMedia()) {
            deferOver.runDeferred(new ReleaseRunnable(this, pending));
        }
    }
}
