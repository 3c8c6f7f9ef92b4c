/*
 * Calls show on each registered loader, then clears ThrottleTimer.active, which AdCheckTask's
 * ordered branch checks before showing.
 */
package garbeMex.natHand.exportDebPattern;

import app.ads.banner.BaseAdLoader;

class ResetBroadcastTask implements Runnable {

    @Override
    public void run() {
        for (BaseAdLoader loader : deferOver.pluginRegistry.values()) {
            loader.show();
        }
        ThrottleTimer.active = false;
    }
}
