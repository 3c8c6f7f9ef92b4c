/*
 * Gives alias constants for DeferState values: FORCED maps to READY, RANKED and SHUFFLE both map
 * to PENDING, and PRIORITY and ROTATION both map to PRIORITIZED, so each pair compares equal.
 */
package garbeMex.natHand.exportDebPattern;

/** Other version's names for the DeferState values deferOver.resolveMode() returns. */
public final class SelectionMode {
    public static final DeferState FORCED = DeferState.READY;
    public static final DeferState RANKED = DeferState.PENDING;
    public static final DeferState SHUFFLE = DeferState.PENDING;
    public static final DeferState PRIORITY = DeferState.PRIORITIZED;
    public static final DeferState ROTATION = DeferState.PRIORITIZED;

    private SelectionMode() {
    }
}
