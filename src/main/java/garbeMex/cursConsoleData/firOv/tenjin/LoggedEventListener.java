/*
 * Receives a string through a DeviceInfo callback, logs it verbosely after a fixed prefix, and
 * sends it as a Tenjin event name when an SDK instance exists.
 */
package garbeMex.cursConsoleData.firOv.tenjin;

import garbeMex.cursConsoleData.deviceInfo.DeviceInfo;
import garbeMex.natHand.logging.LogUtil;

import com.tenjin.android.TenjinSDK;

import crypto.StringDecoder;

class LoggedEventListener implements DeviceInfo.StringCallback {
    LoggedEventListener() {
    }

    @Override
    public void onResult(String str) {
        String tag = StringDecoder.decodeWithSeed(new byte[]{}, (byte) -38, new byte[]{});
        // The log is written before the null test, so the string is logged even when no Tenjin
        // instance is available and nothing is sent.
        LogUtil.logVerbose(tag, StringDecoder.decodeWithRandom((byte) -38,
                new byte[]{}, new byte[]{}) + str);
        TenjinSDK tenjinSdk = TenjinTracker.getTenjinSdk();
        if (tenjinSdk != null) {
            tenjinSdk.eventWithName(str);
        }
    }
}
