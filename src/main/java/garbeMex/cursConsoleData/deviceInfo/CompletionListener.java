/*
 * Callback interface whose single no-argument method is invoked when an operation finishes.
 */
package garbeMex.cursConsoleData.deviceInfo;

public interface CompletionListener {
    void onComplete();
}
