/*
 * Holds the app theme's style resource id as a mutable static int; no instances.
 */
package garbeMex.natHand.teEscapeMani.res;

public final class StyleIds {
    public static int appTheme = 0x7f110058;

    private StyleIds() {}
}
