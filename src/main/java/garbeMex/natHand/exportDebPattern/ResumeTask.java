/*
 * Runnable that refreshes every registered controller, then passes through a chain of gates and
 * shows at most one ad. If CooldownGate refuses, a retry is scheduled through OverlayState.
 * Otherwise the gate is marked blocked, and the expiry check, the policy check and the
 * CooldownGate.active flag are tested in turn; any of them can end the run. The registry's defer
 * state then selects the ad. While loading or paused, it is taken from the ranked pending list. In
 * any other state, it is the first loaded controller.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache;
import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;

import ads.applovin.adapter.RankedEntry;
import ads.applovin.adapter.AdController;

class ResumeTask implements Runnable {
    /**
     * Fixed at construction. False turns on AdController.loggingEnabled before an ad is picked;
     * true only logs.
     */
    final boolean resumeMode;

    ResumeTask(boolean flag) {
        resumeMode = flag;
    }

    @Override
    public void run() {
        // Every controller is marked done on each run, whatever the gates below decide.
        for (Iterator<AdController> it = PluginRegistry.pluginsByName.values().iterator(); it.hasNext(); ) {
            AdController controller = it.next();
            controller.markDone();
            // A controller is reset and reloaded once its retry count reaches the configured
            // limit. For example, with the setting at 3, counts of 3 or more get failure count 0,
            // silent false and a new load request, while a count of 2 is left alone.
            if (controller.getRetryCount3() >= ConfigCache.getIntSetting16()) {
                controller.setFailureCount(0);
                controller.setSilent(false);
                controller.requestLoad();
            }
        }

        LogUtil.info(
            OverlayState.logTag,
            StringDecoder.decodeWithRandom(
                (byte) 24,
                new byte[]{},
                new byte[]{}
            )
        );

        // On refusal a retry is scheduled and the run returns before blocked is set, so no other
        // state changes.
        if (!CooldownGate.canProceed()) {
            OverlayState.scheduleRetry();
            LogUtil.info(
                OverlayState.logTag,
                StringDecoder.decodeWithRandom(
                    (byte) 24,
                    new byte[]{},
                    new byte[]{}
                )
            );
            return;
        }

        // Set before the remaining checks, so an early return below still leaves the gate blocked
        // until something clears it, as ResetStateTask does.
        CooldownGate.blocked = true;

        // Expiry is tested first, then policy, then the active flag. The first one that fails ends
        // the run without showing an ad.
        if (!PluginRegistry.checkExpiry()) {
            LogUtil.info(
                OverlayState.logTag,
                StringDecoder.decodeWithTrailingByte(
                    new byte[]{},
                    new byte[]{},
                    (byte) 24
                )
            );
            return;
        }

        if (!PluginRegistry.checkPolicy()) {
            LogUtil.info(
                OverlayState.logTag,
                StringDecoder.decodeWithRandom(
                    (byte) 24,
                    new byte[]{},
                    new byte[]{}
                )
            );
            return;
        }

        if (CooldownGate.active) {
            LogUtil.info(
                OverlayState.logTag,
                StringDecoder.decodeWithTrailingByte(
                    new byte[]{},
                    new byte[]{},
                    (byte) 24
                )
            );
            return;
        }

        // Only the false case changes shared state; both branches then continue to ad selection.
        if (!resumeMode) {
            AdController.loggingEnabled = true;
            LogUtil.info(
                OverlayState.logTag,
                StringDecoder.decodeWithRandom(
                    (byte) 24,
                    new byte[]{},
                    new byte[]{}
                )
            );
        } else {
            LogUtil.info(
                OverlayState.logTag,
                StringDecoder.decodeWithTrailingByte(
                    new byte[]{},
                    new byte[]{},
                    (byte) 24
                )
            );
        }

        // Loading or paused states select from the ranked pending list; every other state falls
        // through to the first loaded controller in the registry map.
        if (PluginRegistry.getDeferState() == DeferState.STATE_LOADING || PluginRegistry.getDeferState() == DeferState.STATE_PAUSED) {
            LogUtil.info(
                OverlayState.logTag,
                StringDecoder.decodeWithRandom(
                    (byte) 24,
                    new byte[]{},
                    new byte[]{}
                )
            );
            // The list is fetched before the blocked check but is used only in the branch where
            // blocked is true.
            ArrayList<RankedEntry> pending = PluginRegistry.getPendingPlugins();

            // Blocked was set to true above, so this branch runs only if a call between here and
            // there cleared it; in that case no ad is shown.
            if (!CooldownGate.blocked) {
                LogUtil.info(
                    OverlayState.logTag,
                    StringDecoder.decodeWithByte(
                        new byte[]{},
                        (byte) 24,
                        new byte[]{}
                    ) + CooldownGate.blocked
                );
            } else {
                LogUtil.info(
                    OverlayState.logTag,
                    StringDecoder.decodeWithByte(
                        new byte[]{},
                        (byte) 24,
                        new byte[]{}
                    ) + CooldownGate.blocked
                );
                // Entries are tried in list order. The first one whose controller exists, is
                // loaded and is ready gets shown, has its entry counter incremented and a titled
                // message displayed, and then run() returns.
                for (int idx = 0; idx < pending.size(); idx++) {
                    RankedEntry entry = pending.get(idx);
                    LogUtil.info(
                        OverlayState.logTag,
                        StringDecoder.decodeWithByte(
                            new byte[]{},
                            (byte) 24,
                            new byte[]{}
                        ) + entry.getName()
                    );
                    // An exception for one entry is logged with its message, and the loop moves on
                    // to the next entry.
                    try {
                        // A name with no registered controller gives null and is skipped by the
                        // check below.
                        AdController controller = PluginRegistry.pluginsByName.get(entry.getName());
                        if (controller != null && controller.isLoaded3() && controller.isReady6()) {
                            LogUtil.info(
                                StringDecoder.decodeWithRandom(
                                    (byte) 24,
                                    new byte[]{},
                                    new byte[]{}
                                ),
                                StringDecoder.decodeWithByte(
                                    new byte[]{},
                                    (byte) 24,
                                    new byte[]{}
                                )
                            );
                            controller.showAd();
                            entry.increment();
                            SplashOverlay.showTitledMessage(
                                StringDecoder.decodeWithRandom(
                                    (byte) 24,
                                    new byte[]{},
                                    new byte[]{}
                                ),
                                entry.getName()
                            );
                            return;
                        }
                    } catch (Exception e) {
                        LogUtil.error(
                            StringDecoder.decodeWithTrailingByte(
                                new byte[]{},
                                new byte[]{},
                                (byte) 24
                            ),
                            e.getMessage()
                        );
                    }
                }
            }
        } else {
            // Only the first loaded controller is tried: the break ends the loop whether showAd
            // succeeded or threw.
            for (AdController controller : PluginRegistry.pluginsByName.values()) {
                if (controller.isLoaded3()) {
                    // Only NullPointerException and NoClassDefFoundError are caught here; any
                    // other throwable leaves run() before the break.
                    try {
                        LogUtil.info(
                            StringDecoder.decodeWithRandom(
                                (byte) 24,
                                new byte[]{},
                                new byte[]{}
                            ),
                            controller.getPlacementKey() + StringDecoder.decodeWithRandom(
                                (byte) 24,
                                new byte[]{},
                                new byte[]{}
                            )
                        );
                        controller.showAd();
                        SplashOverlay.showTitledMessage(
                            StringDecoder.decodeWithRandom(
                                (byte) 24,
                                new byte[]{},
                                new byte[]{}
                            ),
                            controller.getPlacementKey()
                        );
                    } catch (NullPointerException e) {
                        LogUtil.error(
                            OverlayState.logTag,
                            StringDecoder.decodeWithRandom(
                                (byte) 24,
                                new byte[]{},
                                new byte[]{}
                            )
                        );
                    } catch (NoClassDefFoundError e) {
                        LogUtil.error(
                            OverlayState.logTag,
                            StringDecoder.decodeWithByte(
                                new byte[]{},
                                (byte) 24,
                                new byte[]{}
                            )
                        );
                    }
                    break;
                }
            }
        }
    }
}
