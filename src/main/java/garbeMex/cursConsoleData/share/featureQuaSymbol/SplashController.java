/*
 * Posts splash work onto the current activity's UI thread: showSplash posts a SplashInitTask and
 * finishSplash posts a FinishActivityTask. Both calls do nothing when AppState has no activity.
 * The static session field is shared by both tasks and is created lazily by SplashInitTask.
 */
package garbeMex.cursConsoleData.share.featureQuaSymbol;

import android.app.Activity;

import garbeMex.cursConsoleData.firOv.exifview.ViewHost;
import garbeMex.cursConsoleData.deviceInfo.AppState;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

public class SplashController {
    private static final String TAG = "solutionDeferSt";
    static ViewHost session;

    public static void showSplash() {
        Activity activity = AppState.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SplashInitTask(activity));
        }
    }
    public static void finishSplash() {
        Logger.logVerbose(StringDecoder.decode(new byte[]{},
                new byte[]{}, (byte) 12),
                StringDecoder.decode(new byte[]{}, (byte) 12, new byte[]{}));
        Activity activity = AppState.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new FinishActivityTask(activity));
        }
    }
}
