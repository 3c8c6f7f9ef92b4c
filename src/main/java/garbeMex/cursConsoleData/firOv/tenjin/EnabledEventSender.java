/*
 * Works like the sender that passes false, but asks TenjinTracker.isSdkEnabled with true before
 * sending the event name through a non-null Tenjin instance.
 */
package garbeMex.cursConsoleData.firOv.tenjin;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class EnabledEventSender implements Consumer<String> {
    @Override
    public void accept(String str) {
        if (TenjinTracker.isSdkEnabled(true)) {
            TenjinSDK tenjinSdk = TenjinTracker.getTenjinSdk();
            if (tenjinSdk != null) {
                tenjinSdk.eventWithName(str);
            }
        }
    }
}
