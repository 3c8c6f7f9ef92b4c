/*
 * Takes the manager's pending load result and, if it succeeded, posts an AdDismissTask for it with
 * deferOver.postUi.
 */
package app.ads.banner;

import garbeMex.natHand.exportDebPattern.deferOver;
import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

class PendingAdTask implements Runnable {

    final AdManager manager;

    PendingAdTask ( AdManager ad ) {
        manager = ad;
    }

    @Override
    public void run() {

        FileLogger.logWarning(StringDecoder.decodeText(new byte[]{}, (byte) -124, new byte[]{}), StringDecoder.decode((byte) -124, new byte[]{}, new byte[]{}));

        AdManager adManager = manager;
        LoadResult result = adManager.adapter;
        // The field is cleared before the check, so each result is consumed at most once, and null
        // or failed results are dropped too.
        adManager.adapter = null;

        if (( result != null ) && ( result.isSuccessful() )) {
            deferOver.postUi(new AdDismissTask(this, result));
        }

    }

}
