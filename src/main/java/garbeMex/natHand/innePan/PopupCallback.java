/*
 * Single-result callback telling a popup's caller whether showing succeeded.
 */
package garbeMex.natHand.innePan;

public interface PopupCallback {
    void onResult(boolean success);
}
