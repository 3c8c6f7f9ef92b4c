/*
 * Sends each accepted string as a named Tenjin event. It does so only when
 * TenjinSdkManager.isSdkEnabled(true) holds and getSdk() returns non-null; otherwise the name is
 * silently dropped.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

// TenjinEventConsumer2 - Adapter para Tenjin analytics
class TenjinEventConsumer2 implements Consumer<String> {
    @Override
    public void accept(String eventName) {
        if (TenjinSdkManager.isSdkEnabled(true)) {
            TenjinSDK sdk = TenjinSdkManager.getSdk();
            if (sdk != null) sdk.eventWithName(eventName);
        }
    }
}
