/*
 * Adds nothing to CallbackExecutor; it gives the same execute contract another name.
 */
package garbeMex.cursConsoleData.deviceInfo;

public interface TaskExecutor extends CallbackExecutor {
}
