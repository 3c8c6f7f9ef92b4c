package garbeMex.cursConsoleData.deviceInfo;

/** SplashOverlay under the name its callers use. */
public class AppState extends SplashOverlay {
}
