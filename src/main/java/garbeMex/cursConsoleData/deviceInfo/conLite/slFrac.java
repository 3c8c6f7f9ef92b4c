package garbeMex.cursConsoleData.deviceInfo.conLite;

/**
 * OrientationManager under another name; it adds no members.
 */
public class slFrac extends garbeMex.cursConsoleData.orientation.conLite.OrientationManager {
}
