/*
 * When owner.firstRun is true, starts a search for the placement key and then searches the
 * inventory; otherwise it only logs the key with the current firstRun value. The flag is read when
 * the task runs, not when it is created.
 */
package ads.applovin.adapter;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

/**
 * Starts the inventory search only when firstRun is set.
 */
class ConditionalStartTask implements Runnable {
    final AdController owner;

    ConditionalStartTask(AdController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.firstRun) {
            owner.startSearch(owner.getPlacementKey());
            owner.searchInventory();
        } else {
            LogUtil.logVerbose(StringDecoder.decodeWithByte(new byte[]{}, (byte) -61, new byte[]{}),
                    owner.getPlacementKey() + StringDecoder.decodeWithByte(new byte[]{}, (byte) -61, new byte[]{}) + owner.firstRun);
        }
    }
}
