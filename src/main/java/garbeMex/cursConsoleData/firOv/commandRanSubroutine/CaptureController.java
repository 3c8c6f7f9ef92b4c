package garbeMex.cursConsoleData.firOv.commandRanSubroutine;

import android.content.Context;
import android.content.Intent;

import garbeMex.cursConsoleData.deviceInfo.commandRanSubroutine.raSequentialSignal;

/** The picker and camera result handler (raSequentialSignal) under the name SplashOverlay uses. */
public class CaptureController extends raSequentialSignal {
    public static void initCapture(Context context, String folder) {
        createFileIfMissing(context, folder);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }
}
