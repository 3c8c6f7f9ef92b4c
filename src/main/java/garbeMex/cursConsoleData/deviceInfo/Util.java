/*
 * An empty, non-instantiable class: the private constructor blocks instances and it declares no
 * other members.
 */
package garbeMex.cursConsoleData.deviceInfo;

public final class Util {
    private Util() {
    }
}
