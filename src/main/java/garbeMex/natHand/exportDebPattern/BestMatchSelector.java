/*
 * Scores each registered loader whose isDisabled() returns true against every config holder and
 * keeps the pair with the highest positive score. All non-negative scores are recorded together
 * under the preference key. If a winner exists, it is recorded under a derived key and handed to
 * that holder's onSelected consumer.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.natHand.crypto.AdLogger;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import crypto.StringDecoder;

import app.ads.banner.BaseAdLoader;

/**
 * This class implements scoring logic for ads.
 */
public class BestMatchSelector {

    private static final String logTag = StringDecoder.decodeWithKey(new byte[] { }, (byte) 9, new byte[] { });

    /**
     * Returns true only when a pair scored above zero; ties keep the first pair met, in
     * pluginRegistry order and then array order, because the comparison is strict.
     */
    public static boolean pickBest(ConfigHolder[] loaders, String preferenceKey) {
        AdLogger.logInfo(logTag, StringDecoder.decodeWithSeed((byte) 9, new byte[] { }, new byte[] { }));

        double result;
        BaseAdLoader bestAdLoader = null;
        double bestResult = -1;
        String warnings = "";
        ConfigHolder bestLoaderTypeHolder = null;

        for(BaseAdLoader ba : deferOver.pluginRegistry.values()) {
            // Null entries are skipped, and loaders whose isDisabled() returns false are never
            // scored.
            if(ba != null && ba.isDisabled()) {
                for(ConfigHolder lt : loaders) {
                    result = lt.scoreFunction.apply(ba);
                    AdLogger.logInfo(logTag, StringDecoder.decodeTail(new byte[] { },
                            new byte[] { }, (byte) 9) + ba.buildEndpoint() + " " + lt.adListener + StringDecoder.decodeWithKey(new byte[] { }, (byte) 9, new byte[] { }) + result);

                    // Negative scores are dropped entirely, while zero is still written to
                    // warnings but cannot win; for scores 0, 2.5, 2.5 the first 2.5 wins.
                    if (result < 0) {
                        continue;
                    }

                    warnings += ba.buildEndpoint() + StringDecoder.decodeWithSeed((byte) 9, new byte[] { }, new byte[] { }) + lt.adListener +
                            StringDecoder.decodeWithSeed((byte) 9, new byte[] { }, new byte[] { }) + result + StringDecoder.decodeWithSeed((byte) 9, new byte[] { }, new byte[] { });
                    if (result > bestResult && result > 0) {
                        bestResult = result;
                        bestAdLoader = ba;
                        bestLoaderTypeHolder = lt;
                    }
                }
            }
        }

        // The summary is written even when nothing wins, in which case an empty string is passed.
        serverPair.deCustomClone(preferenceKey, warnings);
        if (bestAdLoader != null && bestLoaderTypeHolder != null) {
            AdLogger.logInfo(logTag, StringDecoder.decodeWithSeed((byte) 9, new byte[] { }, new byte[] { }) + bestResult + StringDecoder.decodeTail(new byte[] { }, new byte[] { }, (byte) 9) +
                    bestAdLoader.buildEndpoint() + " " + bestLoaderTypeHolder.adListener);
            // The winner is scored again instead of reusing bestResult, so the recorded value
            // equals bestResult only if scoreFunction gives the same result for the same loader.
            result = bestLoaderTypeHolder.scoreFunction.apply(bestAdLoader);
            serverPair.deCustomClone(preferenceKey + StringDecoder.decodeTail(new byte[] { }, new byte[] { }, (byte) 9), bestAdLoader.buildEndpoint() + StringDecoder.decodeWithKey(new byte[] { }, (byte) 9, new byte[] { }) + bestLoaderTypeHolder.adListener +
                    StringDecoder.decodeWithKey(new byte[] { }, (byte) 9, new byte[] { }) + result);
            // onSelected is invoked last, after both records are written.
            bestLoaderTypeHolder.onSelected.accept(bestAdLoader);
            return true;
        }

        return false;
    }

}
