/*
 * Sends a string as a Tenjin event name only when TenjinTracker.isSdkEnabled(false) returns true
 * and an SDK instance exists; otherwise the name is dropped without any log.
 */
package garbeMex.cursConsoleData.firOv.tenjin;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class DisabledEventSender implements Consumer<String> {
    @Override
    public void accept(String id) {
        if (TenjinTracker.isSdkEnabled(false)) {
            TenjinSDK tenjinSDK = TenjinTracker.getTenjinSdk();
            if (tenjinSDK != null) {
                tenjinSDK.eventWithName(id);
            }
        }
    }
}
