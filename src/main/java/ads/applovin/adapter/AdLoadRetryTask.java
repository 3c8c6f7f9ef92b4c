/*
 * Checks whether the owner's cache for one ad format needs another ad and, if it does, hands off
 * to the owner: onLoadFailed when this is a retry or owner.forceLoad is set, otherwise
 * setPosition. Formats 3, 4 and 5 act only when their cache is empty; other formats act while the
 * cache holds fewer items than owner.getSlotId(adFormat). Any exception clears the format's state
 * flag through setStateFlag and is logged with the format and the retry count.
 */
package ads.applovin.adapter;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import java.util.Collection;

/**
 * Task that requests an ad load when the cache for a format needs one.
 */
class AdLoadRetryTask implements Runnable {
    final AdController owner;
    final int adFormat;
    final boolean retry;
    final int retryCount;
    final String placementId;

    AdLoadRetryTask(AdController owner, int adFormat, boolean retry, int retryCount, String placementId) {
        this.owner = owner;
        this.adFormat = adFormat;
        this.retry = retry;
        this.retryCount = retryCount;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        try {

            LogUtil.logVerbose(StringDecoder.decodeWithRandom((byte) -62, new byte[]{}, new byte[]{}),
                    owner.getPlacementKey() + StringDecoder.decodeWithRandom((byte) -62, new byte[]{}, new byte[]{}) + adFormat);
            AdQueue queue = owner.getCache(adFormat);
            Collection cache = queue.items;

            LogUtil.logVerbose(StringDecoder.decodeWithRandom((byte) -62, new byte[]{}, new byte[]{}),
                    owner.getPlacementKey() + StringDecoder.decodeWithRandom((byte) -62, new byte[]{}, new byte[]{}) + adFormat
                            + StringDecoder.decodeWithRandom((byte) -62, new byte[]{}, new byte[]{}) + queue.items.size());

            // Formats 3, 4 and 5 only load when their cache is empty
            if (adFormat == 3 || adFormat == 4 || adFormat == 5) {
                if (cache.isEmpty()) {

                    if (retry || owner.forceLoad) {
                        owner.onLoadFailed(retryCount, adFormat, placementId);
                    } else {
                        owner.setPosition(retryCount, adFormat);
                    }

                    // Both paths return here, so formats 3, 4 and 5 never reach the slot-count
                    // check below.
                    return;
                } else {
                    return;
                }
            }

            // Example: if getSlotId returns 2 and one ad is cached, 1 < 2, so a load is requested;
            // with two ads cached only the log line below runs.
            if (cache.size() < owner.getSlotId(adFormat)) {
                LogUtil.logVerbose(StringDecoder.decodeWithRandom((byte) -62, new byte[]{}, new byte[]{}),
                        owner.getPlacementKey() + StringDecoder.decodeWithByte(new byte[]{}, (byte) -62, new byte[]{}) + adFormat);

                if (retry || owner.forceLoad) {
                    owner.onLoadFailed(retryCount, adFormat, placementId);
                } else {
                    owner.setPosition(retryCount, adFormat);
                }

            } else {

                LogUtil.logVerbose(StringDecoder.decodeWithRandom((byte) -62, new byte[]{}, new byte[]{}),
                        owner.getPlacementKey() + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -62));
            }


        } catch (Exception e) {
            // Reached by any exception in the checks above, such as a null queue from getCache, so
            // the format is left with its flag cleared.
            owner.setStateFlag(adFormat, false);
            LogUtil.logError(StringDecoder.decodeWithRandom((byte) -62, new byte[]{}, new byte[]{}),
                    StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -62) + adFormat
                            + StringDecoder.decodeWithRandom((byte) -62, new byte[]{}, new byte[]{}) + retryCount + "\n" + e.getMessage());
        }
    }
}
