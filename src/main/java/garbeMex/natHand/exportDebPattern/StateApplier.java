/*
 * Stores the given flag in AdManager.sdkReady and refreshes AdInitializer. When the flag is true
 * it applies the cached version codes and notifies pluginManager with the index. When it is false
 * it applies version codes freshly collected from the current activity.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.deviceInfo.SdkCore;

class StateApplier implements Runnable {
    final boolean enabled;
    final int index;

    StateApplier(boolean z, int i) {
        this.enabled = z;
        this.index = i;
    }

    @Override
    public void run() {
        AdManager.sdkReady = this.enabled;
        AdInitializer.refreshState();
        if (this.enabled) {
            AdInitializer.applyVersionCodes(AdManager.versionCodes);
            EventSink eventSink = AdManager.pluginManager;
            // A null pluginManager skips the notification; the index is read only on this path.
            if (eventSink != null) {
                eventSink.onStateChanged(this.index);
                return;
            }
            return;
        }
        AdInitializer.applyVersionCodes(SdkCore.collectVersionCodes(AdManager.currentActivity));
    }
}
