/*
 * Constants that map each name to a DeferState value. ORDERED and SEQUENTIAL are both PENDING, and
 * ORDERED_SECONDARY and PRIORITIZED are both PRIORITIZED, so checks by identity treat each pair
 * alike.
 */
package garbeMex.natHand.exportDebPattern;

/** enLoad's names for the DeferState values deferOver.resolveMode() returns. */
public final class DisplayMode {
    public static final DeferState UNRESTRICTED = DeferState.READY;
    public static final DeferState ORDERED = DeferState.PENDING;
    public static final DeferState ORDERED_SECONDARY = DeferState.PRIORITIZED;
    public static final DeferState SEQUENTIAL = DeferState.PENDING;
    public static final DeferState PRIORITIZED = DeferState.PRIORITIZED;

    private DisplayMode() {
    }
}
