/*
 * Has no fields or methods; its private constructor prevents any instances.
 */
package garbeMex.natHand.ids;

public final class MiscIds {
    private MiscIds() {
    }
}
