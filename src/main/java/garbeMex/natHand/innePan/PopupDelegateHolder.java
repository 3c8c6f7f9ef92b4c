/*
 * Holds the shared PopupDelegate, created when this class first loads.
 */
package garbeMex.natHand.innePan;

class PopupDelegateHolder {
    static PopupDelegate INSTANCE = new PopupDelegate();
    
    private PopupDelegateHolder() {
    }
}
