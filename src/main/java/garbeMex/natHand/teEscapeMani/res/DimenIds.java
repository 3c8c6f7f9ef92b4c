/*
 * Holder for dimension resource ids; it declares none, and its private constructor prevents
 * instances.
 */
package garbeMex.natHand.teEscapeMani.res;

public final class DimenIds {
    private DimenIds() {}
}
