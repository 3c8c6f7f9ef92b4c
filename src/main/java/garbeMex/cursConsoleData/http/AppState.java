package garbeMex.cursConsoleData.http;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;

/** SplashOverlay under the name its callers in this package use. */
public class AppState extends SplashOverlay {
}
