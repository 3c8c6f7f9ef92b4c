/*
 * Callback contract invoked to signal that the device orientation changed.
 */
package garbeMex.cursConsoleData.deviceInfo.conLite;

public interface OrientationCallback {
    void onOrientationChange();
}
