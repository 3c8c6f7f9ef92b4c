/*
 * Forwards a focusChange value unchanged to reSetterHand.primeDiBa, on the caller's thread.
 */
package renveRex.feaInitialize.softClie;

class ResetHandler {
    static void reset(int focusChange) { reSetterHand.primeDiBa(focusChange); }
}
