package garbeMex.natHand.exportDebPattern;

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
        if (OverlayState.layoutParams == null) {
            OverlayState.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            OverlayState.layoutParams.addRule(14);
            OverlayState.layoutParams.addRule(OverlayState.enabled ? 10 : 12);
            LogUtil.info(
                OverlayState.logTag,
                StringDecoder.decodeWithTrailingByte(
                    new byte[]{},
                    new byte[]{},
                    (byte) 24
                ) + OverlayState.enabled
            );
        }

        if (AdController.getTopLayout() == null) {
            AdController.setLayout(new RelativeLayout(PluginRegistry.currentActivity));
            if (!OverlayState.running) {
                OverlayState.running = true;
                PluginRegistry.currentActivity.addContentView(
                    AdController.getTopLayout(),
                    new ViewGroup.LayoutParams(-1, -1)
                );
            }
        }

        if (OverlayState.enabled) {
            AdController.getTopLayout().setGravity(48);
        } else {
            AdController.getTopLayout().setGravity(80);
        }

        LogUtil.info(
            OverlayState.logTag,
            controller.getPlacementKey() + StringDecoder.decodeWithTrailingByte(
                new byte[]{},
                new byte[]{},
                (byte) 24
            ) + controller.isReady6()
        );

        if (controller.isReady6() || PluginRegistry.getDeferState() == DeferState.STATE_READY) {
            controller.bindActivity(PluginRegistry.currentActivity);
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
