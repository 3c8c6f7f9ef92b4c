/*
 * Walks deferOver.pluginsByName in iteration order and calls owner.applyTask with the first plugin
 * that passes the check for the current screen shape, then stops; if no plugin passes, nothing
 * happens.
 */
package garbeMex.natHand.exportDebPattern;

import ads.applovin.adapter.AdController;

import garbeMex.cursConsoleData.orientation.conLite.OrientationHelper;

/** ConfigManager.show: hands the first plugin with a ready rewarded ad (the wide variant on wide screens) to applyTask. */
class SessionSelectTask implements Runnable {
    final ConfigManager owner;

    SessionSelectTask(ConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (AdController plugin : deferOver.pluginsByName.values()) {
            // A plugin counts as ready by its own flag, or, for every plugin at once, when the
            // shared defer state is READY.
            boolean ready = plugin.isReady6() || deferOver.getDeferState() == DeferState.READY;
            if (OrientationHelper.isWideScreen()) {
                if (plugin.getMaxRetries2() && ready) {
                    owner.applyTask(plugin, true);
                    return;
                }
            } else if (plugin.hasItems(-1001, 0) && ready) {
                owner.applyTask(plugin, false);
                return;
            }
        }
    }
}
