/*
 * Adds no members, so it behaves exactly as its superclass bitSeGl.
 */
package garbeMex.cursConsoleData.deviceInfo;

public class teLoo extends renveRex.feaInitialize.softClie.bitSeGl {
}
