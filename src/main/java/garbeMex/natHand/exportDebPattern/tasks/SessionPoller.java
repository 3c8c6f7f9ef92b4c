/*
 * Runs as a task that first restarts every registered ad controller's interstitial and then picks
 * one controller to show in the current activity. Its plugin map, activity and mode flags come
 * from the static deferOver state. Outside debug logging it stops early unless
 * TrialManager.checkTrialPeriod passes. In ORDERED or WATERFALL mode it walks the running-plugin
 * list in order; in any other mode it scans the plugin map. The result goes to
 * serverPair.deCustomClone, with the placement key on a show and null otherwise.
 */
package garbeMex.natHand.exportDebPattern.tasks;

import garbeMex.natHand.exportDebPattern.deferOver;
import garbeMex.natHand.exportDebPattern.DeferState;
import garbeMex.natHand.logging.Logger;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import crypto.StringDecoder;

import java.util.ArrayList;

import ads.applovin.adapter.AdController;
import ads.applovin.adapter.RankedEntry;

/**
 * Class to poll plugins if they can be shown.
 */
class SessionPoller implements Runnable {
    final TrialManager connector;

    SessionPoller(TrialManager connector) {
        this.connector = connector;
    }

    @Override
    public void run() {

        // Each controller gets its display count reset and its interstitial started before any
        // gate below, so this happens even when the trial check later ends the run.
        for (AdController plugin : deferOver.pluginsByName.values()) {
            Logger.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -95), plugin.getPlacementKey() + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -95));
            plugin.setDisplayCount(0);
            plugin.startInterstitial(deferOver.currentActivity);
        }

        if (deferOver.debugLogging) {
            Logger.logVerbose(TrialManager.logTag, StringDecoder.decodeKeyFirst((byte) -95, new byte[]{}, new byte[]{}));
        } else {
            // With debug logging on, the trial check is skipped; otherwise a failed check returns
            // after the restarts above and before anything is reported or shown.
            if (!TrialManager.checkTrialPeriod()) {
                return;
            }
        }

        serverPair.deCustomClone(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -95, new byte[]{}), null);


        // Try the running plugins in list order and show the first one that is ready.
        if (deferOver.getDeferState() == DeferState.ORDERED || deferOver.getDeferState() == DeferState.WATERFALL) {
            Logger.logVerbose(TrialManager.logTag, StringDecoder.decodeKeyFirst((byte) -95, new byte[]{}, new byte[]{}));
            ArrayList<RankedEntry> runningPlugins = deferOver.getRunningPlugins();
            // Index 0 wins if it qualifies; a later entry is tried only when every earlier one has
            // no controller in the map, cannot show, is not ready, or throws.
            for (int i = 0; i < runningPlugins.size(); i++) {
                RankedEntry mappedClass = runningPlugins.get(i);
                Logger.logVerbose(TrialManager.logTag, StringDecoder.decodeKeyFirst((byte) -95, new byte[]{}, new byte[]{}) + mappedClass.getName());
                try {
                    AdController plugin = deferOver.pluginsByName.get(mappedClass.getName());
                    if (plugin != null && plugin.canShow(deferOver.currentActivity) && plugin.isReady()) {
                        serverPair.deCustomClone(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -95, new byte[]{}), plugin.getPlacementKey());
                        plugin.postInit(deferOver.currentActivity);
                        mappedClass.increment();
                        deferOver.incrementLaunchCount();
                        if (!TrialManager.packageValid) {
                            AdController.markLastShown();
                        }
                        return;
                    }
                } catch (Exception e) {
                    // A failure in one controller is logged and the loop moves on instead of
                    // ending the run.
                    Logger.logDebug(TrialManager.logTag, e.getMessage());
                }
            }
            // An empty list returns without the two null reports; a non-empty list where nothing
            // showed still sends them.
            if (runningPlugins.size() == 0) {
                return;
            }
            serverPair.deCustomClone(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -95), null);
            serverPair.deCustomClone(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -95), null);
            return;
        }

        // Show the first plugin that can be shown.
        for (AdController plugin : deferOver.pluginsByName.values()) {
            // Unlike the ordered path, this needs no isReady check, the winner depends on the
            // map's iteration order, and the report is sent after postInit rather than before.
            if (plugin.canShow(deferOver.currentActivity)) {
                Logger.logVerbose(TrialManager.logTag, StringDecoder.decodeKeyFirst((byte) -95, new byte[]{}, new byte[]{}) + plugin.getPlacementKey());
                plugin.postInit(deferOver.currentActivity);
                deferOver.incrementLaunchCount();
                serverPair.deCustomClone(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -95, new byte[]{}), plugin.getPlacementKey());
                if (!TrialManager.packageValid) {
                    AdController.markLastShown();
                }
                return;
            }
        }
        serverPair.deCustomClone(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -95), null);
        serverPair.deCustomClone(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -95), null);
    }
}
