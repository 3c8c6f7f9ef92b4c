/*
 * Sets up shared banner state on the current activity, working through static fields in deferOver,
 * literalCoTarg and BaseAdLoader. Unless the config flag is set, it resets the timer, and it
 * always marks the feature as started. It then installs a callback whose events are forwarded to
 * literalCoTarg and creates a shared root container if none exists. On the first run that finds no
 * layout params, it also positions the root and attaches every eligible loader's view.
 */
package garbeMex.natHand.exportDebPattern;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import garbeMex.cursConsoleData.firOv.settings.AdConfig;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import renveRex.feaInitialize.softClie.bitSeGl;
import renveRex.feaInitialize.softClie.callbackEquivalentSplitter;

import app.ads.banner.AdListener;
import app.ads.banner.BaseAdLoader;

class BannerSetupTask implements Runnable {

    @Override
    public void run() {
        if(!AdConfig.isFlagSet()) {
            SyncState.resetTimer();
        }
        literalCoTarg.started = true;

        // The cast throws ClassCastException if the current activity is of another type, which
        // ends the task before the callback is installed.
        deferOver.currentActivity = (callbackEquivalentSplitter) bitSeGl.getCurrentActivity();

        // Each event only posts to literalCoTarg; loaded and dismissed both post true, failure
        // posts an exception message.
        BaseAdLoader.setCallback(new AdListener() {
            @Override
            public void onAdLoaded() {
                literalCoTarg.postSetState(true);
            }

            @Override
            public void onAdFailed() {
                literalCoTarg.seExceptionMessage();
            }

            @Override
            public void onAdDismissed() {
                literalCoTarg.postImageState(true);
            }
        });

        if (BaseAdLoader.getRootLayout() == null) {
            BaseAdLoader.setSharedContainer(new RelativeLayout(deferOver.currentActivity));
            // paused2 stops the container from being added to the activity twice; if it is already
            // true, a new container is still created but is not added.
            if (!literalCoTarg.paused2) {
                literalCoTarg.paused2 = true;
                deferOver.currentActivity.addContentView(BaseAdLoader.getRootLayout(),
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        // layoutParams doubles as a run-once guard: once set, later runs skip placement and loader
        // attachment, so a change to enabled after the first run does not move the banner.
        if (literalCoTarg.layoutParams == null) {
            literalCoTarg.layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            literalCoTarg.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // For example, enabled=false gives CENTER_HORIZONTAL with ALIGN_PARENT_BOTTOM here and
            // bottom gravity on the root below.
            literalCoTarg.layoutParams.addRule(literalCoTarg.enabled ?
                    RelativeLayout.ALIGN_PARENT_TOP
                    : RelativeLayout.ALIGN_PARENT_BOTTOM);
            AdLogger.logDebug(literalCoTarg.logTag2, StringDecoder.decodeWithKey(new byte[] { }, (byte) -84, new byte[] { }) + literalCoTarg.enabled);
            if (literalCoTarg.enabled) {
                BaseAdLoader.getRootLayout().setGravity(Gravity.TOP);
            } else {
                BaseAdLoader.getRootLayout().setGravity(Gravity.BOTTOM);
            }

            for (BaseAdLoader value : deferOver.pluginRegistry.values()) {
                // A loader is attached when it reports consent, or regardless of consent when
                // resolveMode returns IGNORE_CONSENT.
                if (value.hasConsent() || (deferOver.resolveMode() == LoadMode.IGNORE_CONSENT)) {
                    AdLogger.logDebug(literalCoTarg.logTag2, value.buildEndpoint() + StringDecoder.decodeWithSeed((byte) -84,
                            new byte[] { }, new byte[] { }));
                    value.attachActivity(deferOver.currentActivity);
                    // An IllegalStateException from one loader is logged and swallowed so the
                    // remaining loaders are still attached.
                    try {
                        value.attachView(BaseAdLoader.getRootLayout(), literalCoTarg.layoutParams);
                    } catch (IllegalStateException e) {
                        AdLogger.logDebug(literalCoTarg.logTag2, StringDecoder.decodeWithKey(new byte[] { }, (byte) -84, new byte[] { }));
                    }
                }
            }
        }
    }
}
