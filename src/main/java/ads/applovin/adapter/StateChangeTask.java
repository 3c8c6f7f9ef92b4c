/*
 * Handles one state report for an AdController, made of slot, ad type, status, source and detail.
 * It logs the report and first lets the type's RequestGuard take over; a true result from the
 * guard's load ends the run. Otherwise it reports the status through SplashOverlay and serverPair
 * and clears the type's state flag. Types 3 to 5 then advance a cooldown counter on the owner and
 * are always requested again. Other types are requested again at once unless AdFlags settings hold
 * them back, in which case only an info line is logged.
 */
package ads.applovin.adapter;

import common.core.device.display.DisplayInfo;
import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import common.core.device.config.AdFlags;
import garbeMex.natHand.logging.Logger;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import crypto.StringDecoder;

class StateChangeTask implements Runnable {

    final int slotId;
    final int adType;
    final int status;
    final String source;
    final String detail;
    final AdController owner;
    final AdController controller;
    final int code;
    final int retries;
    final String tag;

    /**
     * Copies the arguments unchanged: ctrl is stored twice, and type, status and src each fill two
     * fields, so controller, code, retries and tag mirror owner, adType, status and source.
     */
    StateChangeTask(
            AdController ctrl,
            int slot,
            int type,
            int status,
            String src,
            String msg
    ) {

        this.owner = ctrl;
        this.slotId = slot;
        this.adType = type;
        this.status = status;
        this.source = src;
        this.detail = msg;
        // The names DispatchRunnable reads
        this.controller = ctrl;
        this.code = type;
        this.retries = status;
        this.tag = src;
    }

@Override
public void run() {

    // Logs the placement key, slot, type, status, source and detail at verbose level before any
    // decision is made.
    Logger.logVerbose(
            StringDecoder.decode((byte) -83, new byte[]{}, new byte[]{}),
            owner.getPlacementKey()
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}, (byte) -83)
                    + slotId
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}, (byte) -83)
                    + adType
                    + StringDecoder.decode((byte) -83, new byte[]{}, new byte[]{})
                    + status
                    + StringDecoder.unmask(new byte[]{}, (byte) -83, new byte[]{})
                    + source
                    + StringDecoder.unmask(new byte[]{}, (byte) -83, new byte[]{})
                    + detail
    );

    // A null guard skips the guard step, and the report continues after a warning that names the
    // type.
    RequestGuard guard = owner.findGuard(adType);

    if (guard != null) {

        // With setting 14 off, the guard gets a DispatchRunnable wrapping this task; with it on,
        // the no-argument load is used. Either way, a true result ends run before anything is
        // reported or requested.
        if (!AdFlags.getBooleanSetting14()) {

            if (guard.load(new DispatchRunnable(this))) {
                return;
            }

        } else {

            if (guard.load()) {
                return;
            }
        }

    } else {

        Logger.logWarn(
                StringDecoder.decode((byte) -83, new byte[]{}, new byte[]{}),
                owner.getPlacementKey()
                        + StringDecoder.unmask(new byte[]{}, (byte) -83, new byte[]{})
                        + adType
                        + StringDecoder.decode((byte) -83, new byte[]{}, new byte[]{})
        );
    }

    // Reached when there is no guard or its load returned false; the status and a payload built
    // from slot and type go to the overlay.
    SplashOverlay.showTitledMessageFor(
            StringDecoder.unmask(new byte[]{}, (byte) -83, new byte[]{}),
            owner.buildPayload(slotId, adType),
            status
    );

    // Sends a message built from the type's code name, placement key, detail, status and source.
    serverPair.deCustomClone(
            StringDecoder.unmask(new byte[]{}, (byte) -83, new byte[]{}),
            StringDecoder.decrypt(new byte[]{}, new byte[]{}, (byte) -83)
                    + AdController.codeName(adType)
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}, (byte) -83)
                    + owner.getPlacementKey()
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}, (byte) -83)
                    + detail
                    + StringDecoder.decode((byte) -83, new byte[]{}, new byte[]{})
                    + status
                    + StringDecoder.decode((byte) -83, new byte[]{}, new byte[]{})
                    + source
    );

    // Clears this type's state flag before any new request is made below.
    owner.setStateFlag(adType, false);

    // Types 3, 4 and 5 share the owner's cooldown counter and always end with a new request,
    // whatever the later flags say.
    switch (adType) {

        case 3:
        case 4:
        case 5: {

            // The counter only grows here, and the equality test matches just the report that
            // reaches setting 9 exactly; with setting 9 at 3, the third such report enters the
            // block, and counts of 4 and above do not match.
            owner.cooldown++;

            if (owner.cooldown == AdFlags.getIntSetting9()) {

                // Proceeds only when attempts2 is zero or more and setting 5 is anything other
                // than 2.
                if (owner.attempts2 >= 0
                        && AdFlags.getIntSetting5() != 2) {

                    // With ended set, dismissPopups is called with -2000 for type 3 when closed3
                    // is set, type 4 when adbEnabled is set in portrait, and type 5 when
                    // landscapeOnly is set in landscape, and show is called after them.
                    if (owner.ended) {

                        Logger.logVerbose(
                                StringDecoder.decode((byte) -83, new byte[]{}, new byte[]{}),
                                StringDecoder.decode((byte) -83, new byte[]{}, new byte[]{})
                        );

                        if (owner.closed3) {
                            owner.dismissPopups(-2000, 3);
                        }

                        // Type 4 is dismissed only in portrait and type 5 only in landscape, so at
                        // most one of the two runs for a given orientation.
                        if (owner.adbEnabled
                                && !DisplayInfo.isLandscape()) {

                            owner.dismissPopups(-2000, 4);
                        }

                        if (owner.landscapeOnly
                                && DisplayInfo.isLandscape()) {

                            owner.dismissPopups(-2000, 5);
                        }

                        owner.show();

                    } else {

                        // Without ended, the ended flag and attempts2 are logged and attempts2 is
                        // set back to 0.
                        Logger.logVerbose(
                                StringDecoder.decode((byte) -83, new byte[]{}, new byte[]{}),
                                StringDecoder.decode((byte) -83, new byte[]{}, new byte[]{})
                                        + owner.ended
                                        + StringDecoder.unmask(new byte[]{}, (byte) -83, new byte[]{})
                                        + owner.attempts2
                        );

                        owner.attempts2 = 0;
                    }
                }
            }

            // Requests the same slot and type again, using the stored value read under delayMillis
            // as the delay.
            owner.requestAdUsingDefaults(
                    slotId,
                    adType,
                    owner.loadStoredValue(AdController.delayMillis)
            );

            return;
        }

        default:
            break;
    }

    // With setting 14 on, types other than 3 to 5 are never requested again here.
    if (AdFlags.getBooleanSetting14()) {

        return;
    }

    // Types 0, 8 and 10 skip the immediate request when either flag is set
    if (!(AdFlags.getBooleanSetting23() || owner.forceLoad)
            || (adType != 0
            && adType != 8
            && adType != 10)) {

        // A type that passes the first test is still held back when its own flag is on: type 1
        // with setting 21, type 11 with setting 39, or any type accepted by isAllowedCode with
        // setting 65. For example, type 1 with setting 21 on falls through to the info log.
        if ((!AdFlags.getBooleanSetting21()
                || adType != 1)
                && (!AdFlags.getBooleanSetting39()
                || adType != 11)
                && (!AdFlags.getBooleanSetting65()
                || !AdController.isAllowedCode(adType))) {

            owner.requestAdUsingDefaults(
                    slotId,
                    adType,
                    owner.loadStoredValue(AdController.delayMillis)
            );

            return;
        }
    }

    // Reached only when a flag held the request back; nothing is requested and only the placement
    // key is logged.
    Logger.logInfo(
            StringDecoder.decode((byte) -83, new byte[]{}, new byte[]{}),
            owner.getPlacementKey()
                    + StringDecoder.unmask(new byte[]{}, (byte) -83, new byte[]{})
    );
}
}
