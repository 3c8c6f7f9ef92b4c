/*
 * Runnable that checks the controller's bannerVisible flag when run: if set, it calls getFlag2
 * with the placement key and then onDismiss; otherwise it only logs the key and the flag at
 * verbose level.
 */
package ads.applovin.adapter;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class FlushTask implements Runnable {

    final AdController session;

    FlushTask(AdController session) {
        this.session = session;
    }

    @Override
    public void run() {

        if (session.bannerVisible) {

            session.getFlag2(session.getPlacementKey());
            session.onDismiss();

        } else {

            // Nothing is dismissed in this branch; the log carries the placement key followed by
            // the false flag value.
            Logger.logVerbose(
                    StringDecoder.unmask(new byte[]{}, (byte) -61, new byte[]{}),
                    session.getPlacementKey()
                            + StringDecoder.decode((byte) -61, new byte[]{}, new byte[]{})
                            + session.bannerVisible
            );
        }
    }
}
