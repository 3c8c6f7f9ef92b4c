/*
 * Non-instantiable holder of public static int values named after drawables, read by other code
 * through the class name.
 */
package garbeMex.natHand.resources;

public final class DrawableIds {
    /**
     * These fields are not final, so they are not compile-time constants. Readers fetch the
     * current value at run time, and any code may overwrite it.
     */
    public static int fullScreenProgressBar = 2131230817;
    public static int progressGroupSpacer = 2131231299;
    public static int progressWheelFrame = 2131231302;
    public static int progressTrackBackground = 2131231300;

    private DrawableIds() {
        // Prevent instantiation
    }
}
