/*
 * Subinterface of PopupCallback that declares nothing further.
 */
package garbeMex.natHand.innePan;

public interface ResultCallback extends PopupCallback {
}
