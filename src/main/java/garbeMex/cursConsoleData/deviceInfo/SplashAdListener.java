package garbeMex.cursConsoleData.deviceInfo;

/** The listener SplashOverlay holds for a splash ad; nothing calls it in this version. */
public interface SplashAdListener {
}
