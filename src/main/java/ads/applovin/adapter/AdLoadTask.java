/*
 * Runnable that carries one ad-load request (reason, ad unit, creative and test flag) to the
 * controller it holds. When run, it builds load info and may flush the controller's pending work.
 * It then clears the controller's ended flag and records a load event. Last, it either only logs
 * or also posts a type-1 message to the splash overlay, depending on the reason text.
 */
package ads.applovin.adapter;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlayManager;
import garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache;
import garbeMex.natHand.logging.Logger;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import crypto.StringDecoder;

class AdLoadTask implements Runnable {

    final AdController host;
    final String reason;
    final String adUnitId;
    final String creativeId;
    final String isTest;

    /**
     * Stores the arguments as given, with no checks; isTest stays a string and is passed on
     * unchanged to the event log.
     */
    AdLoadTask(AdController controller, String reason, String adUnitId, String creativeId, String isTest) {
        this.host = controller;
        this.reason = reason;
        this.adUnitId = adUnitId;
        this.creativeId = creativeId;
        this.isTest = isTest;
    }
    @Override // java.lang.Runnable
    public void run() {
        Logger.logVerbose(
                StringDecoder.decodeWithByte(new byte[]{}, (byte) -41, new byte[]{}), 
                StringDecoder.decodeWithByte(new byte[]{}, (byte) -41, new byte[]{}) + this.reason
        );

        // The string built here from the ad unit and creative is used again below as the second
        // argument to serverPair.deCustomClone.
        String versionString = this.host.buildLoadInfo(this.adUnitId, this.creativeId);
        // Only the global ConfigCache setting decides whether pending work is flushed; nothing in
        // this task affects it.
        if (ConfigCache.isFlushEnabled()) {
            Logger.logVerbose(
                StringDecoder.decodeWithByte(new byte[]{}, (byte) -41, new byte[]{}), 
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -41)
            );
            this.host.flushPending();
        }

        // Cleared on every run, whatever the reason, before the event is recorded.
        this.host.ended = false;
        serverPair.deCustomClone(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -41), versionString);
        
        AdController controller = this.host;
        // The event carries the placement key, three fixed decoded strings, then ad unit, test
        // flag and creative id, with an empty string in the last slot.
        controller.logEvent(
                controller.getPlacementKey(), 
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -41), 
                StringDecoder.decodeWithRandom((byte) -41, new byte[]{}, new byte[]{}), 
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -41), 
                this.adUnitId, 
                this.isTest, 
                this.creativeId, 
                ""
        );

        // The reason is lower-cased before the substring test, so the match ignores case. A null
        // reason throws a NullPointerException here, after the event has already been logged.
        if (this.reason.toLowerCase().contains(StringDecoder.decodeWithRandom((byte) -41, new byte[]{}, new byte[]{}))) {
            Logger.logVerbose(
                StringDecoder.decodeWithByte(new byte[]{}, (byte) -41, new byte[]{}), 
                StringDecoder.decodeWithRandom((byte) -41, new byte[]{}, new byte[]{})
            );
        } else {
            Logger.logVerbose(
                StringDecoder.decodeWithByte(new byte[]{}, (byte) -41, new byte[]{}), 
                StringDecoder.decodeWithByte(new byte[]{}, (byte) -41, new byte[]{}) + this.reason
            );
            // Only reasons without the marker reach the overlay, which receives message type 1.
            SplashOverlayManager.postMessageWithType(
                StringDecoder.decodeWithByte(new byte[]{}, (byte) -41, new byte[]{}), 1
            );
        }
    }
}
