package garbeMex.cursConsoleData.orientation.conLite;

/** The orientation manager under the name the ad config uses. */
public class OrientationHelper extends OrientationManager {
}
