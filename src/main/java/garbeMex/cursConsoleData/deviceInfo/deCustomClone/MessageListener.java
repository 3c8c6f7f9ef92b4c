/*
 * Receives each dispatched message code and payload on the main thread.
 */
package garbeMex.cursConsoleData.deviceInfo.deCustomClone;

public interface MessageListener{
    public void onMessage(int what,Object obj);
}
