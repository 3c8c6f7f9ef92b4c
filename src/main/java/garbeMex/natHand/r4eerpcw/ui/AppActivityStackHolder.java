/*
 * Holds one shared AppActivityStack, created when this holder class is initialized.
 */
package garbeMex.natHand.r4eerpcw.ui;

class AppActivityStackHolder {
	static final AppActivityStack INSTANCE = new AppActivityStack();

	private AppActivityStackHolder() {
	}
}
