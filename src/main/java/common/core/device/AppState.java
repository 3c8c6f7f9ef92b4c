package common.core.device;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;

/** SplashOverlay under the name its callers use. */
public class AppState extends SplashOverlay {
}
