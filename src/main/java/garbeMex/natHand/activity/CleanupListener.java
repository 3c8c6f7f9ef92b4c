/*
 * Callback run by ActivityStack.exitApp after activities finish, before processes are killed.
 */
package garbeMex.natHand.activity;

public interface CleanupListener {
	void onCleanup();
}
