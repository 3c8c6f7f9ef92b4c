/*
 * Runnable that decides, for one ad request, whether to queue an ad or report an event to the
 * owning loader. It looks up the item group for the ad type. Types 3, 4 and 5 go ahead only when
 * that group is empty, while other types go ahead while the group holds fewer than
 * BaseAdLoader.maxQueueSize items. Going ahead calls queueAd when forceShow or the owner's
 * isPremium is set, and onEvent otherwise. Any exception sets the type's state flag to false and
 * is logged with the type and request id.
 */
package app.ads.banner;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

import java.util.Collection;

class LoadAdTask implements Runnable {
    final int adType;
    final boolean forceShow;
    final String placement;
    final int requestId;
    final BaseAdLoader owner;

    LoadAdTask(BaseAdLoader owner, int adType, boolean forceShow, int requestId, String placement) {
        this.owner = owner;
        this.adType = adType;
        this.forceShow = forceShow;
        this.requestId = requestId;
        this.placement = placement;
    }

    @Override
    public void run() {
        try {
            FileLogger.logWarning(StringDecoder.encodedText01((byte) -122, new byte[]{}, new byte[]{}), this.owner.buildEndpoint() + StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -122) + this.adType);
            // If findGroup returns null or has null items, the resulting exception is caught below
            // like any other.
            Collection collection = this.owner.findGroup(this.adType).items;
            // Types 3, 4 and 5 are only queued when their group is empty
            if (this.adType != 3 && this.adType != 4 && this.adType != 5) {
                // With maxQueueSize 3, a group of 2 items still goes ahead, while a group of 3
                // only logs and skips.
                if (collection.size() < BaseAdLoader.maxQueueSize) {
                    FileLogger.logWarning(StringDecoder.encodedText01((byte) -122, new byte[]{}, new byte[]{}), this.owner.buildEndpoint() + StringDecoder.encodedText02(new byte[]{}, (byte) -122, new byte[]{}) + this.adType);
                    if (this.forceShow || this.owner.isPremium) {
                        this.owner.queueAd(this.requestId, this.adType, this.placement);
                    } else {
                        this.owner.onEvent(this.requestId, this.adType);
                    }
                } else {
                    FileLogger.logWarning(StringDecoder.encodedText01((byte) -122, new byte[]{}, new byte[]{}), this.owner.buildEndpoint() + StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -122));
                }
            } else if (collection.isEmpty()) {
                if (this.forceShow || this.owner.isPremium) {
                    this.owner.queueAd(this.requestId, this.adType, this.placement);
                } else {
                    this.owner.onEvent(this.requestId, this.adType);
                }
            }
        } catch (Exception exception) {
            // Exceptions from findGroup, queueAd or onEvent land here. The flag for this ad type
            // is set false before the failure is logged.
            this.owner.setStateFlag(this.adType, false);
            FileLogger.logError(StringDecoder.encodedText01((byte) -122, new byte[]{}, new byte[]{}), StringDecoder.encodedText02(new byte[]{}, (byte) -122, new byte[]{}) + this.adType + StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -122) + this.requestId + "\n" + exception.getMessage());
        }
    }
}
