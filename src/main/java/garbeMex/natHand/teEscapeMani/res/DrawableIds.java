/*
 * Holds drawable resource ids for the app's icons as mutable static ints; the private constructor
 * prevents instances.
 */
package garbeMex.natHand.teEscapeMani.res;

public final class DrawableIds {
    public static int iconArrowBack = 0x7f080281;
    public static int iconClose = 0x7f08016a;
    public static int iconHome = 0x7f08016b;
    public static int iconMenu = 0x7f08028e;
    public static int iconSearch = 0x7f080287;
    public static int iconStar = 0x7f0800ed;

    private DrawableIds() {}
}
