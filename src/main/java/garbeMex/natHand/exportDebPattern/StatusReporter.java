package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.natHand.logging.LogUtil;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

/**
 * Reports which plugin a step of the interstitial loop started (enLoad.reportStatus in the other
 * version): logs it, sends it as an event and shows it as a titled message.
 */
public class StatusReporter {
    static final String TAG = StatusReporter.class.getSimpleName();

    public static void reportStatus(String message) {
        LogUtil.info(TAG, message);
        serverPair.deCustomClone(TAG, message);
        SplashOverlay.showTitledMessage(TAG, message);
    }
}
