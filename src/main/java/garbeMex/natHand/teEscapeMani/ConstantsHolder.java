/*
 * Holds one SharedLock instance, created when the class is first initialized.
 */
package garbeMex.natHand.teEscapeMani;

class ConstantsHolder {
    static final SharedLock instance = new SharedLock();

    private ConstantsHolder() {
    }
}
