/*
 * Consumer for an ad loader that logs the loader's endpoint and passes it to
 * serverPair.deCustomClone with a fixed decoded key. It then clears the loader's view and sets its
 * score to zero. When built with true, it also reports the endpoint through enLoad.reportError.
 */
package garbeMex.natHand.exportDebPattern;

import app.ads.banner.BaseAdLoader;

import crypto.StringDecoder;

import garbeMex.natHand.crypto.AdLogger;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

class ClearViewConsumer extends NoOpConsumer {
    final boolean unloadOnAccept;

    ClearViewConsumer(boolean unload) {
        unloadOnAccept = unload;
    }

    @Override
    public void accept(BaseAdLoader loader) {
        AdLogger.logWarning(scrLoopOn.logTag, loader.buildEndpoint() + StringDecoder.decode(new byte[]{}, (byte) 110, new byte[]{}));
        serverPair.deCustomClone(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 110), loader.buildEndpoint());
        loader.clearView();
        loader.setScore(0.0);
        if (unloadOnAccept) {
            enLoad.reportError(loader.buildEndpoint());
        }
    }
}
