/*
 * Adds nothing to OrientationManager; it only gives that class another name.
 */
package garbeMex.cursConsoleData.orientation.conLite;

public class slFrac extends OrientationManager {
}
