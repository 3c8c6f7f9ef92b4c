package garbeMex.natHand.exportDebPattern;

/** Other name of deferOver, the plugin registry. */
public class DeferredTasks extends deferOver {
}
