/*
 * Holds one shared Notifier, created when this holder class is initialized.
 */
package garbeMex.natHand.r4eerpcw.ui;

class NotifierHolder {
	static final Notifier INSTANCE = new Notifier();

	private NotifierHolder() {
	}
}
