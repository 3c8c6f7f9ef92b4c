/*
 * Holds one DefaultPopup in a static field, created when this holder class is first initialised.
 */
package garbeMex.natHand.innePan;

class DefaultPopupHolder {
    static DefaultPopup INSTANCE = new DefaultPopup();

    private DefaultPopupHolder() {
    }
}
