/*
 * Holds the one MessageHelper, created when getInstance first loads this class.
 */
package garbeMex.natHand.activity;

class MessageHelperHolder {
	static final MessageHelper instance = new MessageHelper();
	private MessageHelperHolder() { super(); }
}
