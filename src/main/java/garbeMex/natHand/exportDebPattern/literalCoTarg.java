package garbeMex.natHand.exportDebPattern;

/** Other name of AdScheduler, the banner controller. */
public class literalCoTarg extends AdScheduler {
}
