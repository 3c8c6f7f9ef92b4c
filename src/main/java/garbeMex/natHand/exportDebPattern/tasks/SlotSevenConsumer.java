/*
 * Given the chosen plugin, calls AdManager.dispatchToAd with the slot id, forced flag, tag and
 * activity fixed at construction, ad type 7 and the current ConfigCache.getBooleanSetting65 value.
 */
package garbeMex.natHand.exportDebPattern.tasks;

import android.app.Activity;

import ads.applovin.adapter.AdController;

import garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache;
import garbeMex.natHand.exportDebPattern.AdConsumer;

/** Shows the winner's type-7 ad in the slot. */
class SlotSevenConsumer extends AdConsumer {
    final int slotId;
    final boolean forced;
    final String tag;
    final Activity activity;

    SlotSevenConsumer(int slotId, boolean forced, String tag, Activity activity) {
        this.slotId = slotId;
        this.forced = forced;
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public void accept(AdController ad) {
        // The setting is read on each accept, not at construction, so a changed setting applies to
        // the next dispatch.
        AdManager.dispatchToAd(ad, slotId, forced, tag, activity, 7, ConfigCache.getBooleanSetting65());
    }
}
