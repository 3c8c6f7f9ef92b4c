package garbeMex.natHand.exportDebPattern;

/** Other name of AdConsumer. */
public abstract class ItemConsumer extends AdConsumer {
}
