package garbeMex.natHand.exportDebPattern;

/** Other version's names for the DeferState values deferOver.resolveMode() returns. */
public final class ShowMode {
    public static final DeferState UNCONDITIONAL = DeferState.READY;
    public static final DeferState ORDERED = DeferState.PENDING;
    public static final DeferState PRIORITIZED = DeferState.PRIORITIZED;

    private ShowMode() {
    }
}
