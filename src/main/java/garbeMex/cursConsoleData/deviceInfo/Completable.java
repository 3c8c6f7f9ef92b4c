/*
 * A one-method callback contract; implementers put their action in perform().
 */
package garbeMex.cursConsoleData.deviceInfo;

public interface Completable {
    void perform();
}
