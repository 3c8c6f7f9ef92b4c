/*
 * Runnable that calls serverPair.initialize with the held Activity and logs the key and value. It
 * then records the pair in SessionManager, passes it to TrackerRegistry.notifyResult and finally
 * calls UserIdentityProvider.notifyAlpha with the key.
 */
package garbeMex.pixelEnFlush.overflowEquality;

import android.app.Activity;

import garbeMex.cursConsoleData.ads.bracketOperand.SessionManager;
import garbeMex.cursConsoleData.deviceInfo.analytics.UserIdentityProvider;
import garbeMex.cursConsoleData.firOv.analytics.TrackerRegistry;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

class ActivityTask implements Runnable {
    final Activity activity;
    final String key;
    final String value;

    ActivityTask(Activity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // This call is outside any try block, so an exception here leaves run before anything is
        // logged or recorded.
        serverPair.initialize(activity);
        AdLogger.log(StringDecoder.decodeHead(new byte[]{}, (byte) -115, new byte[]{}), StringDecoder.decodeHead(new byte[]{}, (byte) -115, new byte[]{}) + key + StringDecoder.decodeTail(new byte[]{}, new byte[]{}, (byte) -115) + value);
        try {
            try {
                SessionManager.recordKeyValue(key, value);
            } catch (Exception ignored){
                AdLogger.log(StringDecoder.decodeHead(new byte[]{}, (byte) -115, new byte[]{}), ignored.getMessage());
            }
            TrackerRegistry.notifyResult(key, value);
        } catch (Exception e){
            AdLogger.log(StringDecoder.decodeHead(new byte[]{}, (byte) -115, new byte[]{}), e.getMessage());
        }
        // This call is outside the try, so it runs even when the calls above failed, but its own
        // exceptions escape run.
        UserIdentityProvider.notifyAlpha(key);
    }
}
