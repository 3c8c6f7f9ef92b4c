/*
 * Declares a final class holding one static no-argument method with an empty body.
 */
package kotlin.io.path;

public final class CDTVbonXv8o9AXG {
    public static void dGC_ogMGSO1jNw2KapU() {}
}
