package garbeMex.natHand.exportDebPattern;

/** Other name of deferOver, the plugin registry. */
public class AdRegistry extends deferOver {
}
