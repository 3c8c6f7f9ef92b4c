/*
 * Consumer applied to a chosen loader: it logs the endpoint, shows its slot filling the top layout
 * with slot values -1001 and 2, then loads for the current activity with the same values. It can
 * then report the endpoint and finally marks a banner as shown.
 */
package garbeMex.natHand.exportDebPattern;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import app.ads.banner.BaseAdLoader;

class FlaggedSlotAttacher extends ViewConsumer {
    final boolean notifyEnabled;

    FlaggedSlotAttacher(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    @Override
    public void accept(BaseAdLoader loader) {
        AdLogger.logWarning(scrLoopOn.logTag, loader.buildEndpoint() + StringDecoder.decodeTail(new byte[] { }, new byte[] { },
                (byte) -42));
        loader.showSlot(BaseAdLoader.getTopLayout(), new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ), -1001, 2);
        loader.loadForType(deferOver.currentActivity, -1001, 2, null);

        if (notifyEnabled) {
            enLoad.reportError(loader.buildEndpoint());
        }
        // The flag is set regardless of notifyEnabled; BannerAttacher runs the same steps with 6
        // instead of 2 and leaves this flag alone.
        BaseAdLoader.bannerShown = true;
    }
}
