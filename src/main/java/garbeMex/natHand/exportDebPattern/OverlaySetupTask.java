/*
 * Runnable that places one ad controller into a shared RelativeLayout covering the current
 * activity. It builds shared layout params in OverlayState only when none exist, creates the top
 * layout held by AdController, and adds it to the activity at most once per OverlayState.running
 * cycle. It sets the layout's gravity from OverlayState.enabled. The controller is attached only
 * when it reports ready or the registry's defer state is STATE_READY, and checkVisibility then
 * runs even if attaching failed.
 */
package garbeMex.natHand.exportDebPattern;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import ads.applovin.adapter.AdController;

class OverlaySetupTask implements Runnable {
    final AdController controller;

    OverlaySetupTask(AdController adController) {
        controller = adController;
    }

    @Override
    public void run() {
        // Params are built once and reused for every controller until something sets them back to
        // null, as ResetStateTask does. The top or bottom rule is fixed from OverlayState.enabled
        // at build time, so a later change to enabled alters the gravity below but not these
        // params.
        if (OverlayState.layoutParams == null) {
            OverlayState.layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            OverlayState.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            OverlayState.layoutParams.addRule(OverlayState.enabled ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            LogUtil.info(
                OverlayState.logTag,
                StringDecoder.decodeWithTrailingByte(
                    new byte[]{},
                    new byte[]{},
                    (byte) 24
                ) + OverlayState.enabled
            );
        }

        // A new layout is created whenever none exists, but it is added to the activity only while
        // running is false. Running then stays true, so a layout recreated later is not added
        // until running is cleared again.
        if (AdController.getTopLayout() == null) {
            AdController.setLayout(new RelativeLayout(PluginRegistry.currentActivity));
            if (!OverlayState.running) {
                OverlayState.running = true;
                PluginRegistry.currentActivity.addContentView(
                    AdController.getTopLayout(),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                );
            }
        }

        // Gravity is reapplied on every run, so a changed enabled flag takes effect even when the
        // layout already exists.
        if (OverlayState.enabled) {
            AdController.getTopLayout().setGravity(Gravity.TOP);
        } else {
            AdController.getTopLayout().setGravity(Gravity.BOTTOM);
        }

        LogUtil.info(
            OverlayState.logTag,
            controller.getPlacementKey() + StringDecoder.decodeWithTrailingByte(
                new byte[]{},
                new byte[]{},
                (byte) 24
            ) + controller.isReady6()
        );

        // If neither condition holds, the controller is left unattached and the run does nothing
        // more.
        if (controller.isReady6() || PluginRegistry.getDeferState() == DeferState.STATE_READY) {
            controller.bindActivity(PluginRegistry.currentActivity);
            // An IllegalStateException thrown while attaching is logged and swallowed, so
            // checkVisibility below still runs.
            try {
                LogUtil.info(
                    OverlayState.logTag,
                    controller.getPlacementKey() + StringDecoder.decodeWithTrailingByte(
                        new byte[]{},
                        new byte[]{},
                        (byte) 24
                    )
                );
                controller.attachToContainer(AdController.getTopLayout(), OverlayState.layoutParams);
            } catch (IllegalStateException e) {
                LogUtil.error(
                    OverlayState.logTag,
                    StringDecoder.decodeWithRandom(
                        (byte) 24,
                        new byte[]{},
                        new byte[]{}
                    )
                );
            }
            controller.checkVisibility();
        }
    }
}
