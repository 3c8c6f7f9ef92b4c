/*
 * Sets up the banner container for the current activity and attaches ready adapters to it. It
 * stores the current activity in deferOver and routes the adapter's shown, failed and ready events
 * to literalCoTarg. It also creates a full-screen RelativeLayout container if AdController has
 * none. Placement params are built only while literalCoTarg.layoutParams is null, and only in that
 * pass are eligible adapters from deferOver.pluginsByName attached. Later runs reuse the params
 * and skip attaching.
 */
package garbeMex.natHand.exportDebPattern;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache;
import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import java.util.Iterator;

import renveRex.feaInitialize.softClie.ActivityLocator;
import renveRex.feaInitialize.softClie.callbackEquivalentSplitter;

import ads.applovin.adapter.AdController;
import ads.applovin.adapter.AdListener;

class BannerRunnable implements Runnable {
    @Override
    public void run() {
        // When setting 12 is off, the cooldown is reset on every run.
        if (!ConfigCache.getBooleanSetting12()) {
            CooldownGate.resetCooldown();
        }
        literalCoTarg.resumed = true;
        // The cast fails with ClassCastException if the current activity is not a
        // callbackEquivalentSplitter. The activity is needed both to build the container and to
        // host the adapters.
        deferOver.currentActivity = (callbackEquivalentSplitter) ActivityLocator.getCurrent();
        // Shown maps to postState(true), failure to seExceptionMessage, and ready to
        // queueImage(true).
        AdController.setReportSink(new AdListener() {
            @Override
            public void onAdShown() {
                literalCoTarg.postState(true);
            }

            @Override
            public void onAdFailed() {
                literalCoTarg.seExceptionMessage();
            }

            @Override
            public void onAdReady() {
                literalCoTarg.queueImage(true);
            }
        });
        // The running flag stops the container being added to the activity content a second time
        // once it has been added.
        if (AdController.getTopLayout() == null) {
            AdController.setLayout(new RelativeLayout(deferOver.currentActivity));
            if (!literalCoTarg.running) {
                literalCoTarg.running = true;
                deferOver.currentActivity.addContentView(AdController.getTopLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // This guard makes placement a one-time step: while the params stay set, later runs do not
        // touch gravity or attach adapters.
        if (literalCoTarg.layoutParams == null) {
            literalCoTarg.layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            literalCoTarg.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // An enabled value of true pins banners to the top and false to the bottom; the
            // container gravity below is set to match.
            literalCoTarg.layoutParams.addRule(literalCoTarg.enabled ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            LogUtil.logDebug(literalCoTarg.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 24) + literalCoTarg.enabled);
            if (literalCoTarg.enabled) {
                AdController.getTopLayout().setGravity(Gravity.TOP);
            } else {
                AdController.getTopLayout().setGravity(Gravity.BOTTOM);
            }
            Iterator<AdController> it = deferOver.pluginsByName.values().iterator();
            while (it.hasNext()) {
                AdController adapter = it.next();
                // An adapter is attached if it reports isReady6. When the defer state is ACTIVE,
                // every adapter is attached whatever its readiness.
                if (adapter.isReady6() || deferOver.getDeferState() == DeferState.ACTIVE) {
                    LogUtil.logDebug(literalCoTarg.logTag, adapter.getPlacementKey() + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 24));
                    adapter.bindActivity(deferOver.currentActivity);
                    // An IllegalStateException from one adapter is logged and swallowed, so the
                    // loop goes on to the rest.
                    try {
                        adapter.attachToContainer(AdController.getTopLayout(), literalCoTarg.layoutParams);
                    } catch (IllegalStateException e) {
                        LogUtil.logDebug(literalCoTarg.logTag, StringDecoder.decrypt((byte) 24, new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
    }
}
