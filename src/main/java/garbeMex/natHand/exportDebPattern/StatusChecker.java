package garbeMex.natHand.exportDebPattern;

import ads.applovin.adapter.AdController;

/** ConfigManager.showIn: readies the plugins whose SDK is not started yet. */
class StatusChecker implements Runnable {
    final ConfigManager owner;

    StatusChecker(ConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (AdController plugin : deferOver.pluginsByName.values()) {
            if (!plugin.isReady6())
                plugin.initialize2(deferOver.currentActivity);
        }
    }
}
