/*
 * Holds integer resource identifiers for drawables in public static fields; the fields are not
 * final, so other code can reassign them.
 */
package garbeMex.natHand.ids;

public final class DrawableIds {
    public static int logoDrawable = 0x7f080061;

    public static int arrowDrawable = 0x7f080288;

    public static int backgroundDrawable = 0x7f0800e4;

    public static int closeDrawable = 0x7f08028a;

    public static int shadowDrawable = 0x7f0800f4;

    public static int placeholderDrawable = 0x7f080289;

    private DrawableIds() {
    }
}
