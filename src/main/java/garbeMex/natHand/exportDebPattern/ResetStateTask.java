/*
 * Runnable that calls show2 on every registered controller and clears CooldownGate.blocked. Only
 * when ConfigCache.getBooleanSetting54() returns true does it also reset every OverlayState field
 * to its starting value.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache;

import ads.applovin.adapter.AdController;

class ResetStateTask implements Runnable {
    @Override
    public void run() {
        for (AdController controller : PluginRegistry.pluginsByName.values()) {
            controller.show2();
        }

        CooldownGate.blocked = false;

        if (ConfigCache.getBooleanSetting54()) {
            // Nulling layoutParams makes the next OverlaySetupTask rebuild them, and clearing
            // running lets it add a fresh top layout to the activity.
            OverlayState.layoutParams = null;
            OverlayState.resumed = false;
            OverlayState.overlayPending = false;
            OverlayState.enabled = true;
            OverlayState.running = false;
            OverlayState.scheduled = false;
            OverlayState.retrying = false;
        }
    }
}
