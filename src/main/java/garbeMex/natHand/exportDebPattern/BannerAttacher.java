/*
 * Consumer applied to a chosen loader: it logs the loader's endpoint, shows its slot filling the
 * top layout with slot values -1001 and 6, then loads for the current activity with the same
 * values. After that it can report the endpoint.
 */
package garbeMex.natHand.exportDebPattern;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import app.ads.banner.BaseAdLoader;

class BannerAttacher extends ViewConsumer {
    final boolean notifyEnabled;

    BannerAttacher(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    @Override
    public void accept(BaseAdLoader loader) {
        AdLogger.logWarning(scrLoopOn.logTag, loader.buildEndpoint() + StringDecoder.decodeWithKey(new byte[] { }, (byte) 110, new byte[] { }));
        loader.showSlot(BaseAdLoader.getTopLayout(), new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ), -1001, 6);
        loader.loadForType(deferOver.currentActivity, -1001, 6, null);

        // notifyEnabled is fixed at construction; when false, enLoad is never told about this
        // loader.
        if (notifyEnabled) {
            enLoad.reportError(loader.buildEndpoint());
        }
    }
}
