/*
 * Last step of tearing down an ad slot entry: asks the controller to release the loader for the
 * entry held by the owning ReleaseRunnable, then writes a verbose log line.
 */
package ads.applovin.adapter;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

class CleanupRunnable implements Runnable {

    final ReleaseRunnable owner;

    CleanupRunnable(ReleaseRunnable rr) {
        owner = rr;
    }

    @Override
    public void run() {
        owner.owner.controller.releaseLoader(owner.entry);
        LogUtil.logVerbose(
            StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte)65),
            StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte)65)
        );
    }
}
