/*
 * One no-argument callback, onExit, for other code to implement.
 */
package garbeMex.natHand.r4eerpcw.ui;

public interface ExitListener {
	void onExit();
}
