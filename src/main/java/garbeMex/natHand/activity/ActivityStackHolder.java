/*
 * Holds the one ActivityStack, created when getInstance first loads this class.
 */
package garbeMex.natHand.activity;

class ActivityStackHolder {
	static final ActivityStack instance = new ActivityStack();
	private ActivityStackHolder() { super(); }
}
