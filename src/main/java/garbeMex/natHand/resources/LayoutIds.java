/*
 * Non-instantiable holder of public static int values named after layouts; the private constructor
 * prevents instances, so the values are reached only statically.
 */
package garbeMex.natHand.resources;

public final class LayoutIds {
    /**
     * The fields are not final, so callers do not inline them; each read returns whatever value is
     * current, and any class can reassign it.
     */
    public static int periodicActivityBar = 2131558534;
    public static int dialogClaim = 2131558530;
    public static int dialogConfirmation = 2131558531;
    public static int periodicWrapper = 2131558538;
    public static int periodicActivityFull = 2131558536;
    public static int periodicOverlay = 2131558535;
    public static int castNotification = 2131558525;
    public static int periodicInner = 2131558537;
    public static int audioTrackDialog = 2131558522;

    private LayoutIds() {
        // Prevent instantiation
    }
}
