/*
 * Holds Android color resource ids as mutable static ints, one per named color, for code that
 * looks colors up by id; the private constructor prevents instances.
 */
package garbeMex.natHand.teEscapeMani.res;

public final class ColorIds {
    public static int colorAccent = 0x7f060192;
    public static int colorBackground = 0x7f0601f7;
    public static int colorBorder = 0x7f060060;
    public static int colorDivider = 0x7f06008d;
    public static int colorError = 0x7f06008e;
    public static int colorHint = 0x7f0601f8;
    public static int colorOverlay = 0x7f060062;
    public static int colorPrimary = 0x7f06008f;
    public static int colorPrimaryDark = 0x7f0601bb;
    public static int colorSecondary = 0x7f0600fc;
    public static int colorSurface = 0x7f06008c;
    public static int colorText = 0x7f060090;

    private ColorIds() {}
}
