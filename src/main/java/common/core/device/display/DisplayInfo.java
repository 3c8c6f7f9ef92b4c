package common.core.device.display;

import android.content.res.Configuration;

import garbeMex.cursConsoleData.deviceInfo.pareOp;

/** The screen's orientation, as the banner retry reads it. */
public class DisplayInfo {
    public static boolean isLandscape() {
        return pareOp.getAppContext() != null && pareOp.getAppContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }
}
