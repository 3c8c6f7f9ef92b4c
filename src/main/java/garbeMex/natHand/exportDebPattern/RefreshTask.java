/*
 * Marks the splash overlay ready and tries to parse a memory figure for the current activity. It
 * then reloads AdManager.currentActivity from ActivityHolder and binds that activity to each
 * controller that is active, or to every controller when the defer state is ALL.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.cursConsoleData.deviceInfo.perf.PerfMonitor;
import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import renveRex.feaInitialize.softClie.ActivityHolder;
import renveRex.feaInitialize.softClie.callbackEquivalentSplitter;

import ads.applovin.adapter.AdController;

class RefreshTask implements Runnable {

    @Override
    public void run() {
        SplashOverlay.setReady(true);
        try {
            // Reads from the previous currentActivity, since the refresh comes later; an array
            // shorter than two throws, and the exception is caught below.
            String str = PerfMonitor.getMemInfo(AdManager.currentActivity)[1];
            // The parsed value is not kept; only a malformed entry is logged
            if (str.indexOf(StringDecoder.decode(new byte[]{}, (byte)0,new byte[]{})) != -1) {
                Float.parseFloat(str.replace(StringDecoder.decode(new byte[]{}, (byte)0,new byte[]{}),""));
            }
        }catch (Exception e) {
            LogUtil.error(StringDecoder.decodeSeedFirst((byte)0, new byte[]{}, new byte[]{}), e.getMessage());
        }
        // Outside the try, so an activity of another type throws a ClassCastException that ends
        // run before any controller is bound.
        AdManager.currentActivity = (callbackEquivalentSplitter) ActivityHolder.getCurrentActivity();
        for (AdController adController : AdManager.pluginsByName.values()) {
            if (adController.isActive() || AdManager.getDeferState() == DeferState.ALL) {
                // All three binding calls get the same activity, in this order.
                adController.setActivity(AdManager.currentActivity);
                adController.attachActivity(AdManager.currentActivity);
                adController.bindActivity(AdManager.currentActivity);
            }
        }
    }
}
