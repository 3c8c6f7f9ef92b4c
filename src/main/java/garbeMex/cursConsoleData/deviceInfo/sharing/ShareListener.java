/*
 * Callback that receives an event name, an integer code and a message from ShareState.dispatch.
 */
package garbeMex.cursConsoleData.deviceInfo.sharing;

public interface ShareListener {
    void onResult(String event, Integer code, String message);
}
