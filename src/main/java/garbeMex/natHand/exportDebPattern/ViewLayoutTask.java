/*
 * Attaches one ad loader's view to a RelativeLayout that all loaders share and that fills
 * deferOver.currentActivity. The view is placed at the top or the bottom depending on
 * literalCoTarg.enabled. The shared layout params and the container are created on the first run
 * and reused afterwards.
 */
package garbeMex.natHand.exportDebPattern;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ads.banner.BaseAdLoader;

import crypto.StringDecoder;

import garbeMex.natHand.crypto.AdLogger;

class ViewLayoutTask implements Runnable {
    final BaseAdLoader view;

    ViewLayoutTask(BaseAdLoader adLoader) {
        view = adLoader;
    }

    @Override
    public void run() {
        // The params are built once with wrap-content size (-2), centered horizontally (rule 14)
        // and aligned to the parent top (10) when enabled, otherwise to the bottom (12); a later
        // change to enabled does not move them.
        if (literalCoTarg.layoutParams == null) {
            literalCoTarg.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            literalCoTarg.layoutParams.addRule(14);
            literalCoTarg.layoutParams.addRule(literalCoTarg.enabled ? 10 : 12);
            AdLogger.logWarning(literalCoTarg.logTag2, StringDecoder.decode(new byte[]{}, (byte) -84, new byte[]{}) + literalCoTarg.enabled);
        }
        // The shared container is added to the activity only once
        if (BaseAdLoader.getRootLayout() == null) {
            BaseAdLoader.setSharedContainer(new RelativeLayout(deferOver.currentActivity));
            // paused2 makes sure addContentView runs at most once, even if a new container is
            // created after the root goes null.
            if (!literalCoTarg.paused2) {
                literalCoTarg.paused2 = true;
                deferOver.currentActivity.addContentView(BaseAdLoader.getRootLayout(), new ViewGroup.LayoutParams(-1, -1));
            }
        }
        // Gravity 48 is TOP and 80 is BOTTOM, matching the alignment chosen for the params.
        if (literalCoTarg.enabled) {
            BaseAdLoader.getRootLayout().setGravity(48);
        } else {
            BaseAdLoader.getRootLayout().setGravity(80);
        }
        AdLogger.logWarning(literalCoTarg.logTag2, view.buildEndpoint() + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -84) + view.hasConsent());
        // In UNCONDITIONAL mode the view is attached even without consent.
        if (view.hasConsent() || deferOver.resolveMode() == ShowMode.UNCONDITIONAL) {
            view.bindActivity(deferOver.currentActivity);
            try {
                AdLogger.logWarning(literalCoTarg.logTag2, view.buildEndpoint() + StringDecoder.decode(new byte[]{}, (byte) -84, new byte[]{}));
                view.attachView(BaseAdLoader.getRootLayout(), literalCoTarg.layoutParams);
            } catch (IllegalStateException e) {
                AdLogger.logError(literalCoTarg.logTag2, StringDecoder.decode(new byte[]{}, (byte) -84, new byte[]{}));
            }
            view.onAttached();
        }
    }
}
