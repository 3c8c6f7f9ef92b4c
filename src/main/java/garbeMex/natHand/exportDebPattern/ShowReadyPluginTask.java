/*
 * Picks one plugin and hands it to the owning SessionManager2 through
 * SessionManager2.access$12300. It walks deferOver.pluginRegistry and takes the first plugin that
 * passes both its own state test and owner.checkCanShow. The boolean passed along records which of
 * the two tests was used.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.deviceInfo.conLite.slFrac;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import mediation.sdk.plugin.model.AdManager;

class ShowReadyPluginTask implements Runnable {
    final SessionManager2 owner;

    ShowReadyPluginTask(SessionManager2 manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        AdLogger.info(SessionManager2.tag, StringDecoder.decodeKeyFirst((byte) 111, new byte[] {}, new byte[] {}));
        for (AdManager plugin : deferOver.pluginRegistry.values()) {
            // slFrac.shouldCheckReady() is asked again for each plugin. When it is true the plugin
            // must be ready to show (flag true); otherwise being enabled is enough (flag false).
            // Null entries are skipped in both branches.
            if (slFrac.shouldCheckReady()) {
                if (plugin != null && plugin.isReadyToShow() && owner.checkCanShow(plugin)) {
                    SessionManager2.access$12300(this.owner, plugin, true);
                    return;
                }
                continue;
            }
            if (plugin != null && plugin.isEnabled() && owner.checkCanShow(plugin)) {
                SessionManager2.access$12300(this.owner, plugin, false);
                break;
            }
        }
    }
}
