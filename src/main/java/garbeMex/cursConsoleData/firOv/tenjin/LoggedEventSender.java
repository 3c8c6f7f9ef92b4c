/*
 * Sends a string as a Tenjin event name and logs it verbosely first, but only inside the null
 * test, so nothing is logged when no Tenjin instance exists.
 */
package garbeMex.cursConsoleData.firOv.tenjin;

import garbeMex.natHand.logging.LogUtil;

import com.tenjin.android.TenjinSDK;

import crypto.StringDecoder;

import java.util.function.Consumer;

class LoggedEventSender implements Consumer<String> {
    @Override
    public void accept(String str) {
        TenjinSDK tenjinSdk = TenjinTracker.getTenjinSdk();
        if (tenjinSdk != null) {
            // The tag and message prefix come from StringDecoder calls with a byte argument of
            // -37, not the -38 used in the other files of this package.
            String tag = StringDecoder.decodeWithRandom((byte) -37, new byte[]{}, new byte[]{});
            LogUtil.logVerbose(tag, StringDecoder.decodeWithRandom((byte) -37,
                    new byte[]{}, new byte[]{}) + str);
            tenjinSdk.eventWithName(str);
        }
    }
}
